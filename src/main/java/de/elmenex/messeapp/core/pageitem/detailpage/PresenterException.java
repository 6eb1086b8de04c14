/*
 * Checked exception that DetailPagePresenter's createBlock catches and logs, then skips that
 * section.
 */
package de.elmenex.messeapp.core.pageitem.detailpage;

public class PresenterException extends Exception {
    public PresenterException(String msg) {
        super(msg);
    }
}
