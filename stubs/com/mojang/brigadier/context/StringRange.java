// Stand-in for Brigadier's StringRange.
package com.mojang.brigadier.context;

public record StringRange(int getStart) {}
