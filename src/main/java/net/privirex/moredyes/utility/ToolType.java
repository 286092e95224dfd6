/*
 * Names four tool kinds as enum constants; their declaration order fixes each ordinal.
 */
package net.privirex.moredyes.utility;

public enum ToolType {
    PICKAXE,
    AXE,
    SHOVEL,
    HOE
}
