// Stand-in for the game's player list entry: method_2959 is its latency.
package net.minecraft;

public record class_640(int method_2959) {}
