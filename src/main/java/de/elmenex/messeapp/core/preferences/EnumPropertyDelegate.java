package de.elmenex.messeapp.core.preferences;

import b.d.b.g;
import b.o;

import org.jetbrains.annotations.NotNull;

/**
 * stores the name of an enum value through the given setter.
 */
public final class EnumPropertyDelegate<R, E extends Enum<E>> {

	@NotNull
	private final b.d.a.a_2<String> reader;

	@NotNull
	private final b.d.a.b_2<String, o> writer;

	@SuppressWarnings("unchecked")
	public EnumPropertyDelegate(@NotNull E initValue, @NotNull b.d.a.a_2<String> getter,
	                     @NotNull b.d.a.b_2<? super String, o> setter) {
		g.b(initValue, "initValue");
		g.b(getter, "getter");
		g.b(setter, "setter");
		this.reader = getter;
		this.writer = (b.d.a.b_2<String, o>) setter;
		// Every construction writes initValue's name, replacing whatever was stored before.
		this.writer.a(initValue.name());
	}


	public void setValue(R thisRef, @NotNull b.f.g<?> property, @NotNull E value) {
		g.b(property, "property");
		g.b(value, "value");
		// Stores the constant's name, so stored values are matched by name, not by ordinal.
		this.writer.a(value.name());
	}
}
