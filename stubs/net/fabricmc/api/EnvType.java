// Stand-in for the Fabric loader's side type.
package net.fabricmc.api;

/**
 * Only CLIENT here; the loader also has SERVER.
 */
public enum EnvType { CLIENT }
