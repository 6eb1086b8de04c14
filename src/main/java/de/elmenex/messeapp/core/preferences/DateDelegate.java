package de.elmenex.messeapp.core.preferences;

import b.d.b.g;
import b.o;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * this delegate will allow you to store the date in a property. Parse the date through an SimpleDateFormat.
 */
public final class DateDelegate<R> {

	/**
	 * Parses and formats the stored date string; the stored text has to match this pattern to be
	 * read back.
	 */
	@NotNull
	private final SimpleDateFormat dateFormat;

	@NotNull
	private final b.d.a.a_2<String> reader;

	@NotNull
	private final b.d.a.b_2<String, o> writer;

	@SuppressWarnings("unchecked")
	public DateDelegate(@NotNull SimpleDateFormat dateFormat, @NotNull b.d.a.a_2<String> getter,
	             @NotNull b.d.a.b_2<? super String, o> setter) {
		g.b(dateFormat, "dateFormat");
		g.b(getter, "getter");
		g.b(setter, "setter");
		this.dateFormat = dateFormat;
		this.reader = getter;
		this.writer = (b.d.a.b_2<String, o>) setter;
	}

	@Nullable
	public Date getValue(R thisRef, @NotNull b.f.g<?> property) {
		try {
			g.b(property, "property");
			String value = reader.a();
			if (value != null) {
				// Text that does not match dateFormat makes parse throw a ParseException, which
				// the catch passes on unchanged to the caller.
				return dateFormat.parse(value);
			}

			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Nullable
	public o setValue(R thisRef, @NotNull b.f.g<?> property, @Nullable Date date) {
		g.b(property, "property");
		if (date != null) {
			writer.a(dateFormat.format(date));
			return o.a;

		} else {

			// A null date writes nothing, so the previously stored string stays and getValue still
			// returns it.
			return null;
		}
	}

	// rethrows a checked exception (e.g. a ParseException) without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
