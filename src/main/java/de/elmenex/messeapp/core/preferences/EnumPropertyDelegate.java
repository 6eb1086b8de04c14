/*
 * Kotlin property delegate that persists an enum as its name string through a caller-supplied
 * writer function. The constructor writes initValue right away, and setValue later writes each new
 * value's name the same way.
 */
package de.elmenex.messeapp.core.preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * stores the name of an enum value through the given setter.
 */
public final class EnumPropertyDelegate<R, E extends Enum<E>> {

	@NotNull
	private final kotlin.jvm.functions.Function0<String> reader;

	@NotNull
	private final kotlin.jvm.functions.Function1<String, Unit> writer;

	@SuppressWarnings("unchecked")
	public EnumPropertyDelegate(@NotNull E initValue, @NotNull kotlin.jvm.functions.Function0<String> getter,
	                     @NotNull kotlin.jvm.functions.Function1<? super String, Unit> setter) {
		Intrinsics.checkParameterIsNotNull(initValue, "initValue");
		Intrinsics.checkParameterIsNotNull(getter, "getter");
		Intrinsics.checkParameterIsNotNull(setter, "setter");
		this.reader = getter;
		this.writer = (kotlin.jvm.functions.Function1<String, Unit>) setter;
		// Runs at construction, so creating the delegate replaces any previously stored name with
		// the initial value.
		this.writer.invoke(initValue.name());
	}


	/**
	 * Stores value.name(); a null property or value fails the Kotlin null checks before anything
	 * is written.
	 */
	public void setValue(R thisRef, @NotNull kotlin.reflect.KProperty<?> property, @NotNull E value) {
		Intrinsics.checkParameterIsNotNull(property, "property");
		Intrinsics.checkParameterIsNotNull(value, "value");
		this.writer.invoke(value.name());
	}
}
