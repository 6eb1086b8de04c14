/*
 * Shows an editable notes field on a detail page and saves it when the editor loses focus. bind
 * hides the whole block if the DISABLED field is non-empty; otherwise it sets the title and the
 * stored note. When focus is lost and the text has changed, the new text is kept in notesText,
 * written through the field setter inside a user realm transaction, announced with a Tile event on
 * the default EventBus and tracked as an analytics event.
 */
package de.elmenex.messeapp.core.fragments.detailpage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.elmenex.messeapp.core.AnalyticsTracker;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.events.Tile;
import de.elmenex.messeapp.core.pageitem.detailpage.DetailPageItem;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldGetter;
import de.elmenex.messeapp.core.pageitem.detailpage.FieldSetter;
import de.elmenex.messeapp.core.tools.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class NotesSection extends DetailBlock {

	public enum NotesField {
		NOTES, ENTITY_NAME, DISABLED
	}

	private FieldGetter<NotesField, String> dataSource;
	private FieldSetter<NotesField, String> dataWriter;
	private String notesText;

	public NotesSection(
			FieldGetter<NotesField, String> data,
			FieldSetter<NotesField, String> writer) {
		super(R.layout.detail_section_notes);
		dataSource = data;
		dataWriter = writer;
	}

	@Override
	public void bind(DetailPageItem.EntityType entityType) {
		// Any non-empty DISABLED value turns the section off before any view is touched.
		if (!AppUtils.isEmpty((String) getFieldValue(dataSource, NotesField.DISABLED))) {
			rootView.setVisibility(View.GONE);
			return;
		}

		TextView title = (TextView) rootView.findViewById(R.id.detail_block_title);
		title.setText(StringResolver.resolveStringId("detail_block_notes", entityType));

		notesText = (String) getFieldValue(dataSource, NotesField.NOTES);
		final EditText editor = (EditText) rootView.findViewById(R.id.editTextNotes);
		editor.setText(notesText);
		editor.setOnFocusChangeListener((v, hasFocus) -> {
			String newNotesText = AppUtils.toNonEmptyString(editor.getText());
			// Comparing with notesText means leaving the field unchanged writes nothing. notesText
			// is updated first, so later focus losses compare against the text just saved.
			if (!hasFocus && !AppUtils.safeEquals(notesText, newNotesText)) {
				notesText = newNotesText;
				context.getUserRealm().executeTransaction(realm -> dataWriter.setValue(NotesField.NOTES, newNotesText));
				EventBus.getDefault().post(new Tile());
				trackNoteEdit();
			}
		});
	}

	private void trackNoteEdit() {
		String entityName = (String) getFieldValue(dataSource, NotesField.ENTITY_NAME);
		String typeName = entityType.name().toLowerCase();
		String category = typeName + "Details_noteFieldEdit";
		// For example, an exhibitor with entity name X gives the category
		// "exhibitorDetails_noteFieldEdit" and the label "exhibitor_X".
		String label = typeName + "_" + entityName;
		AnalyticsTracker.getInstance().trackEvent(AnalyticsTracker.EventAction.NOTE, category, label);
	}

	@Override
	public void close() {
		// Nothing to do here.
	}

}
