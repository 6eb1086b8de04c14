/*
 * RxJava mapping function that casts each value to the stored class through Class.cast. A non-null
 * value of another type throws ClassCastException. RealmResultsList.ofType uses it to narrow list
 * elements.
 */
package de.elmenex.messeapp.core.list;

final class ClassCastFunction implements io.reactivex.functions.Function {
	private final Class targetClass;

	private ClassCastFunction(final Class targetClass) {
		this.targetClass = targetClass;
	}

	static io.reactivex.functions.Function forClass(final Class clazz) {
		return new ClassCastFunction(clazz);
	}

	@Override
	public Object apply(final Object value) {
		return targetClass.cast(value);
	}
}
