/*
 * Declares the callback that receives the position of a clicked list row.
 */
package com.dalbevia.eslive.HttpHandler;

public abstract class ListEventHandler {
    public abstract void onListItemClicked(int pos);
}
