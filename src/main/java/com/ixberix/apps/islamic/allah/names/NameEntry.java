/*
 * Holds one name's text fields and its zero-based position in the loaded list. Screens pass that
 * position between them.
 */
package com.ixberix.apps.islamic.allah.names;

public final class NameEntry {
	private String[] values = null;
	private int index = 0;

	public NameEntry(String[] values, int index) {
		this.values = values;
		this.index = index;
	}

	public final String[] getValues() {
		return values;
	}

	public final int getIndex() {
		return index;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		// Every value is followed by a space, including the last, so {a, b} gives "a b ".
		for (String value : values) {
			builder.append(value).append(" ");
		}
		return builder.toString();
	}
}
