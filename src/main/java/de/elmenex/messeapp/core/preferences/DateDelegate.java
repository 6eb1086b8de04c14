package de.elmenex.messeapp.core.preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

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
	private final kotlin.jvm.functions.Function0<String> reader;

	@NotNull
	private final kotlin.jvm.functions.Function1<String, Unit> writer;

	@SuppressWarnings("unchecked")
	public DateDelegate(@NotNull SimpleDateFormat dateFormat, @NotNull kotlin.jvm.functions.Function0<String> getter,
	             @NotNull kotlin.jvm.functions.Function1<? super String, Unit> setter) {
		Intrinsics.checkParameterIsNotNull(dateFormat, "dateFormat");
		Intrinsics.checkParameterIsNotNull(getter, "getter");
		Intrinsics.checkParameterIsNotNull(setter, "setter");
		this.dateFormat = dateFormat;
		this.reader = getter;
		this.writer = (kotlin.jvm.functions.Function1<String, Unit>) setter;
	}

	@Nullable
	public Date getValue(R thisRef, @NotNull kotlin.reflect.KProperty<?> property) {
		try {
			Intrinsics.checkParameterIsNotNull(property, "property");
			String value = reader.invoke();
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
	public Unit setValue(R thisRef, @NotNull kotlin.reflect.KProperty<?> property, @Nullable Date date) {
		Intrinsics.checkParameterIsNotNull(property, "property");
		if (date != null) {
			writer.invoke(dateFormat.format(date));
			return Unit.INSTANCE;

		} else {

			// A null date writes null, so the previously stored string is cleared and getValue
			// returns null.
			writer.invoke(null);
			return Unit.INSTANCE;
		}
	}

	// rethrows a checked exception (e.g. a ParseException) without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
