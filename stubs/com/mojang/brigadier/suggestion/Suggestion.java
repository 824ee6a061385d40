// Stand-in for Brigadier's Suggestion: one completion.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.Message;

public record Suggestion(String getText, Message getTooltip) {}
