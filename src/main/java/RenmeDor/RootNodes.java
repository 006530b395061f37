/*
 * Builds a Swing tree node whose user object is the given name, used as a root.
 */
package RenmeDor;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 *用于设置根节点
 */
public class RootNodes {
    public static DefaultMutableTreeNode getDefaultMutableTreeNode(String name){
        return new DefaultMutableTreeNode(name);
    }


}
