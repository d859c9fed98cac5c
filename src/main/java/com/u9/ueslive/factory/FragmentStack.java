/*
 * Browser-style back and forward history of FRAG_TYPE values, kept as a list plus a cursor at the
 * current entry. push first drops every entry after the cursor, so going back and then opening a
 * new type discards the forward path. goBack and goAhead only move the cursor. A cursor of -1
 * means unset, and the next call resolves it to the top.
 */
package com.u9.ueslive.factory;

import com.u9.ueslive.factory.FactoryFragment.FRAG_TYPE;

import java.util.ArrayList;

/**
 * 
 * 实现类似于浏览器里面的前进后退按钮的功能
 * 
 * **/
public class FragmentStack {
	private ArrayList<FRAG_TYPE> stack;
	/**
	 * The index of the current entry, or -1 when the history is empty or cleared.
	 */
	private int cursor;
	
	public FragmentStack() {
		stack = null;
		cursor = -1;
		initStack();
	}
	
	private void initStack() {
		stack = new ArrayList<FRAG_TYPE>();
	}
	
	public void push(FRAG_TYPE type) {
		initCursor();
		clearUseless();
		stack.add(type);
		cursor = top();
	}
	
	public void pop() {
		initCursor();
		clearUseless();
		if (top() > -1) {
			stack.remove(top());
			cursor = top();
		}
	}
	
	/**返回null：静止或者无效**/
	public FRAG_TYPE goBack() {
		initCursor();
		// A cursor of 0 or less means the oldest entry is current, so there is nothing to go back
		// to.
		if (cursor < 1)
			return null;
		cursor --;
		return stack.get(cursor);
	}
	
	/**返回null：静止或者无效**/
	public FRAG_TYPE goAhead() {
		initCursor();
		// The cursor is already at the top, so there is nothing ahead.
		if (cursor > (top() - 1))
			return null;
		cursor ++;
		return stack.get(cursor);
	}
	
	public void clear() {
		stack.clear();
		cursor = -1;
	}
	
	private void initCursor() {
		if (cursor < 0) {
			cursor = top();
		}
	}
	
	/**
	 * Entries are removed from the top downward so that each remaining index stays valid. For
	 * example, with size 4 and cursor 1, indices 3 and 2 are removed, leaving the cursor at the
	 * new top, 1.
	 */
	private void clearUseless() {
		if (cursor < top()) {
			for (int i = top(); i > cursor; i--) 
				stack.remove(i);
			cursor = top();
		}
	}
	
	private int top() {
		return stack.size() - 1;
	}
	
}
