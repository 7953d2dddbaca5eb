/*
 * Immutable name/value pair that buildQueryString joins as name=value.
 */
package com.velviria.common.api;

public final class  QueryParam {

	public final String name;
	public final String value;

	public QueryParam(final String name, final String value) {
		this.name = name;
		this.value = value;
	}
}
