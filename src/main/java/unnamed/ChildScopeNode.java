/*
 * A scope node that forwards events to a replaceable fallback node and builds name lists from that
 * fallback plus the registry entry sharing its name. The fallback starts as the parent, and the
 * node takes the parent's scope when a parent is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class ChildScopeNode extends ScopeNode {

    public final NodeRegistry owner;
    public final ScopeNode parent;
    public ScopeNode fallback;

    public ChildScopeNode(NodeRegistry owner, String name, ScopeNode parent) {
        super(name);
        this.owner = owner;
        this.parent = parent;
        this.fallback = parent;
        this.name = this.name;
        if (parent != null) {
            this.scope = parent.scope;
        }
    }

    @Override
    public synchronized void propagate(String event, Message2 message) {
        // The public field is read once into a local, so the null check and the call always use
        // the same node.
        ScopeNode fallback = this.fallback;
        if (fallback != null) {
            fallback.propagate(event, message);
        }
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public synchronized ArrayList<String> collectNames(boolean deep) {
        // Fallback names come first. The registry entry's names are then appended without
        // duplicates, and this node's name is moved to the end. Example: name x, fallback [x, a],
        // registry gives [c], so the list goes [x, a, c], then [a, c], then [a, c, x]. With no
        // registry entry, the node's own name is not added.
        ArrayList<String> names = new ArrayList<>();
        ScopeNode fallback = this.fallback;
        if (fallback != null) {
            names.addAll(fallback.collectNames(true));
        }
        Map<String, ScopeNode> nodes = NodeRegistry.nodes;
        synchronized (nodes) {
            ScopeNode scopeNode = nodes.get(name);
            if (scopeNode != null) {
                for (String str : scopeNode.collectNames(true)) {
                    if (names.indexOf(str) == -1) {
                        names.add(str);
                    }
                }
                names.remove(name);
                names.add(name);
            }
            return names;
        }
    }
}
