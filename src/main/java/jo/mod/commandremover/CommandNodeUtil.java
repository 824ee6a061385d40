/*
 * Gives reflective access to the private children, literals and arguments maps of Brigadier's
 * CommandNode, so other code can look up and delete a node's direct children by name. The three
 * fields are resolved once, when the class loads.
 */
package jo.mod.commandremover;

import com.mojang.brigadier.tree.CommandNode;

import java.lang.reflect.Field;
import java.util.Map;

public final class CommandNodeUtil {
    private static final Field CHILDREN  = field("children");
    private static final Field LITERALS  = field("literals");
    private static final Field ARGUMENTS = field("arguments");

    /**
     * A missing field throws ExceptionInInitializerError, so class initialization fails at once
     * instead of each later call failing.
     */
    private static Field field(String name) {
        try {
            Field f = CommandNode.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <S> Map<String, CommandNode<S>> map(Field f, CommandNode<S> node) {
        try {
            return (Map<String, CommandNode<S>>) f.get(node);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks only in children and returns null when the node has no direct child of that name.
     */
    public static <S> CommandNode<S> get(String name, CommandNode<S> node) {
        return map(CHILDREN, node).get(name);
    }

    /**
     * Brigadier keeps each child both in children and in literals or arguments, so all three maps
     * are cleared; a name absent from a map is ignored.
     */
    public static <S> void remove(String name, CommandNode<S> node) {
        map(CHILDREN, node).remove(name);
        map(LITERALS, node).remove(name);
        map(ARGUMENTS, node).remove(name);
    }
}
