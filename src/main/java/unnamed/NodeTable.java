/*
 * Keeps an ordered list mixing ParseNode objects and plain strings, plus a table giving each added
 * node an integer type. Nodes are keyed by System.identityHashCode, not equals, so equal but
 * distinct nodes get separate entries. Strings get no type; toString prints strings and node
 * values with their types.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NodeTable {

  /**
   * Shared boxed values for types 1 to 10, which addNode reuses instead of allocating.
   */
  public static final Integer TYPE_1 = new Integer(1);
  public static final Integer TYPE_2 = new Integer(2);
  public static final Integer TYPE_3 = new Integer(3);
  public static final Integer TYPE_4 = new Integer(4);
  public static final Integer TYPE_5 = new Integer(5);
  public static final Integer TYPE_6 = new Integer(6);
  public static final Integer TYPE_7 = new Integer(7);
  public static final Integer TYPE_8 = new Integer(8);
  public static final Integer TYPE_9 = new Integer(9);
  public static final Integer TYPE_10 = new Integer(10);

  public final Vector/*<ParseNode or String>*/ nodes;
  public Hashtable/*<ParseNode,Integer>*/ indexByNode;

  /**
   * The key depends only on object identity, so adding the same node twice appends it twice but
   * keeps only the later type.
   */
  public static Integer identityKey(final ParseNode node) {
    return new Integer(System.identityHashCode(node));
  }

  public NodeTable() {
    nodes = new Vector();
    indexByNode = new Hashtable();
  }

  public void clear() {
    nodes.removeAllElements();
    indexByNode.clear();
  }

  public void addNode(final ParseNode node, final int type) {
    nodes.addElement(node);
    Integer key = null;
    switch (type) {
    case 1:
      key = TYPE_1;
      break;
    case 2:
      key = TYPE_2;
      break;
    case 3:
      key = TYPE_3;
      break;
    case 4:
      key = TYPE_4;
      break;
    case 5:
      key = TYPE_5;
      break;
    case 6:
      key = TYPE_6;
      break;
    case 7:
      key = TYPE_7;
      break;
    case 8:
      key = TYPE_8;
      break;
    case 9:
      key = TYPE_9;
      break;
    case 10:
      key = TYPE_10;
      break;
    default:
      key = new Integer(type);
    }
    indexByNode.put(identityKey(node), key);
  }

  public void addString(final String s) {
    nodes.addElement(s);
  }

  public Enumeration elements() {
    return nodes.elements();
  }

  @Override
  public String toString() {
    try {
      final StringBuffer sb = new StringBuffer("{ ");
      for (final Enumeration en = nodes.elements(); en.hasMoreElements();) {
        Object n = en.nextElement();
        if (n instanceof String) {
          sb.append("String(" + n + ") ");
        } else {
          n = (ParseNode) n;
          sb.append("Node(" + ((ParseNode) n).getValue() + ")[" + indexByNode.get(identityKey((ParseNode) n)) + "] ");
        }
      }
      sb.append("}");
      return sb.toString();
    } catch (IOException e) {
      return e.toString();
    }
  }

  /**
   * Returns the type stored by addNode, not a position in nodes; for a node never added the lookup
   * is null and unboxing throws NullPointerException.
   */
  public int indexOf(ParseNode node) {
    return ((Integer)indexByNode.get(identityKey(node))).intValue();
  }

}
