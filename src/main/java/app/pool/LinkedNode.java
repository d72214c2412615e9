/*
 * Node of a circular doubly linked list; a new node links to itself both ways.
 */
package app.pool;

import java.util.ArrayList;

public final class LinkedNode {
    public LinkedNode next = this;
    public LinkedNode prev = this;
    public final Poolable value;
    public ArrayList items;
    public LinkedNode(Poolable poolable){
        value=poolable;
    }
}
