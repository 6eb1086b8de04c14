/*
 * Carries one download's outcome: its id, source URL, target path, HTTP status and success flag.
 */
package de.elmenex.messeapp.core.update.download;

public class DownloadResult<ID> {

	public boolean success;
	public ID id;
	public String url;
	public String path;
	public int statusCode;

	public DownloadResult(ID id, String url, String path) {
		super();
		this.id = id;
		this.url = url;
		this.path = path;
	}

}
