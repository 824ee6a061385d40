// Stand-in for Brigadier's Message: text for the player.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
