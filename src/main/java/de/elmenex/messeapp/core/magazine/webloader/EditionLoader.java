/*
 * Loads magazine edition metadata over HTTP, and downloads, unpacks and indexes single editions
 * into Realm. load runs a chain: it fetches the supported languages, picks one of them, fetches
 * the edition descriptions under that language's folder and saves them through a
 * RealmContentStore. downloadEdition fetches a zip on a background thread, then on the UI thread
 * unzips it into the cache directory, stores the unpacked path on the edition and parses the
 * edition's package JSON into article and tag records. supportedLanguages is state shared by these
 * steps: the languages response sets it, and createLocalizedRetrofit reads it, so it must be set
 * first.
 */
package de.elmenex.messeapp.core.magazine.webloader;

import android.util.Log;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.elmenex.data.api.EntityFlag;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.activities.BaseActivity;
import de.elmenex.messeapp.core.list.ListUtils;
import de.elmenex.messeapp.core.magazine.webloader.payload.ArticleJson;
import de.elmenex.messeapp.core.magazine.webloader.payload.EditionDescriptionsJson;
import de.elmenex.messeapp.core.magazine.webloader.payload.EditionJson;
import de.elmenex.messeapp.core.magazine.webloader.payload.SupportedLanguagesJson;
import de.elmenex.messeapp.core.network.ProgressListener;
import de.elmenex.messeapp.core.realm.RealmUtils;
import de.elmenex.messeapp.core.realm.article.ArticleRecord;
import de.elmenex.messeapp.core.realm.article.ArticleRepository;
import de.elmenex.messeapp.core.realm.article.Edition;
import de.elmenex.messeapp.core.realm.article.RealmContentStore;
import de.elmenex.messeapp.core.realm.tag.Tag;
import de.elmenex.messeapp.core.realm.tag.TagManager;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.update.download.DownloadResult;
import de.elmenex.messeapp.core.update.download.FileDownloader;
import de.elmenex.module.android.util.FileUtils;
import de.elmenex.module.android.util.StringUtils2;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EditionLoader
{
	private static final String TAG = "a";

	/**
	 * Each request sets a fresh base URL on this builder right before build, so no call relies on
	 * a URL set by an earlier one.
	 */
	private Retrofit.Builder retrofitBuilder;
	private OkHttpClient client;
	/**
	 * Filled from the languages response, or with the single entry "en" when that response fails
	 * over HTTP or has no body; createLocalizedRetrofit reads it.
	 */
	private List<String> supportedLanguages;
	private Provider<BaseActivity> activityProvider;
	private javax.inject.Provider< String > baseUrlProvider;

	/**
	 * Result of load: updateTitle after the editions are saved, onError when a step fails. An HTTP
	 * error on the languages file calls neither, because it falls back to English and continues.
	 */
	public interface LoadCallback
	{
		void updateTitle();
		void onError( Throwable e );
	}

	/**
	 * Result of downloadEdition, with progress arriving through the inherited ProgressListener.
	 * None of these methods runs when the edition is already cached.
	 */
	public interface DownloadCallback extends ProgressListener<String>
	{
		void onDownloaded( Edition edition );
		void onDownloadFailed( Edition edition, Exception e );
		void onCancelled( Edition edition );
	}

	@Inject
	EditionLoader(
			Retrofit.Builder retrofitBuilder,
			OkHttpClient OkHttpClient,
			javax.inject.Provider< String > baseUrlProvider,
			Provider< BaseActivity > activityProvider )
	{
		this.retrofitBuilder = retrofitBuilder;
		this.client = OkHttpClient;
		this.baseUrlProvider = baseUrlProvider;
		this.activityProvider = activityProvider;
	}

	/**
	 * Starts the asynchronous chain and returns at once; the callback may be null, and then
	 * results are only logged or dropped.
	 */
	public void load( final LoadCallback callback )
	{
		this.fetchSupportedLanguages( callback );
	}

	private void fetchSupportedLanguages( final LoadCallback callback )
	{
		// The provided base URL must end with "/", because the format adds none: "base/" gives
		// "base/pdfs/".
		String baseUrl = StringUtils2.format( "%spdfs/", this.baseUrlProvider.get() );

		retrofitBuilder
				.baseUrl( baseUrl )
				.build()
				.create( SupportedLanguagesResource.class )
				.getSupportedLanguages()
				.enqueue( new Callback< SupportedLanguagesJson >()
				{
					@Override
					public void onResponse( Call< SupportedLanguagesJson > call, Response< SupportedLanguagesJson > response )
					{
						SupportedLanguagesJson json = response.body();

						// A successful response without a body also takes the fallback branch.
						if ( response.isSuccessful() && json != null )
						{
							supportedLanguages = json.supportedLanguages;
						}
						else
						{
							Log.e( TAG, "could not load supportedLanguages.json: HTTP " + response.code() + " - " + response.message() );
							supportedLanguages = new ArrayList<>();
							supportedLanguages.add( "en" ); // set default
						}

						// Runs on both branches, so a failed languages response still leads to the
						// editions fetch, with English as the only language.
						fetchEditionDescriptions( callback );
					}

					@Override
					public void onFailure( Call< SupportedLanguagesJson > call, Throwable throwable )
					{
						Log.e( TAG, "could not load supportedLanguages.json", throwable );

						// A transport failure ends the chain here, and the editions are not
						// fetched.
						if ( callback != null )
						{
							callback.onError( throwable );
						}
					}
				} );
	}

	private void fetchEditionDescriptions( final LoadCallback callback )
	{
		Retrofit retrofit = this.createLocalizedRetrofit();

		retrofit.create( EditionDescriptionsResource.class )
				.getEditionDescriptionsJson()
				.enqueue( new Callback< EditionDescriptionsJson >()
				{
					@Override
					public void onResponse( Call< EditionDescriptionsJson > call, Response< EditionDescriptionsJson > response )
					{
						// Only this branch saves. On an HTTP error the stored editions stay as
						// they were.
						if ( response.isSuccessful() )
						{
							saveEditions( response.body() );

							if ( callback != null )
							{
								callback.updateTitle();
							}
						}
						else
						{
							// The request URL shows which language folder was tried, and the error
							// message includes it.
							HttpUrl httpUrl = response.raw().request().url();

							if ( callback != null )
							{
								callback.onError(
										new Exception(
												"failed to fetch editions from url " + httpUrl + ": HTTP " + response.code() + " - " + response.message() ) );
							}
						}
					}

					@Override
					public void onFailure( Call< EditionDescriptionsJson > call, Throwable throwable )
					{
						if ( callback != null )
						{
							callback.onError( throwable );
						}
					}
				} );
	}

	private Retrofit createLocalizedRetrofit()
	{
		String language = Locale.getDefault().getLanguage();

		// fall back to English, or to the first supported language if English is not available
		String fallbackLanguage = !this.supportedLanguages.contains( "en" ) ? this.supportedLanguages.get( 0 ) : "en";

		// For example, with supportedLanguages ["de", "en"], a device language "de" stays "de" and
		// "fr" becomes "en"; with ["de", "it"], "fr" becomes "de", the first entry.
		if ( !this.supportedLanguages.contains( language ) )
		{
			language = fallbackLanguage;
		}

		// Gives "base/pdfs/de/" for German, the folder that the descriptions resource is resolved
		// against.
		String baseUrl = StringUtils2.format( "%spdfs/%s/", this.baseUrlProvider.get(), language );

		return retrofitBuilder
				.baseUrl( baseUrl )
				.build();
	}

	/**
	 * Cached means unzipEdition stored a path and that directory still exists on disk. If the
	 * files were removed, this returns false and downloadEdition fetches the edition again.
	 */
	public boolean isEditionCached( Edition edition )
	{
		String editionPath = edition.getPackageLocalPath();
		return editionPath != null && new File( editionPath ).exists();
	}

	/**
	 * download the edition and save it into a local cache for later use
	 *
	 * @param edition      the edition to download
	 * @param cb optional callback for reporting results
	 */
	public void downloadEdition( final Edition edition, final DownloadCallback cb )
	{
		// A caller waiting on cb gets no call in this case.
		if ( this.isEditionCached( edition ) )
		{
			Log.i( TAG, "Edition '" + edition + "' has already been loaded" );

			return;
		}

		// The zip URL is relative to "base/pdfs/", not to the language folder used for the
		// descriptions.
		final String url = baseUrlProvider.get() + "pdfs/" + edition.getZipPackageUrl();
		FileDownloader< String > downloader = new FileDownloader<>( this.createDownloadCallback( edition, url, cb ), cb );
		downloader.setId( edition.getRealmId() );
		downloader.setClient( this.client );
		downloader.setUrl( url );
		// substring keeps the leading slash, so a URL ending in "/ed1.zip" saves the file as
		// cacheDir + "/ed1.zip".
		downloader.setPath( AppContext.getInstance().getCacheDir() + url.substring( url.lastIndexOf( "/" ) ) );

		// Each download gets its own single-thread executor, so several downloads can run at once;
		// shutdown lets the submitted task finish and then frees the thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit( downloader );
		executor.shutdown();
	}

	public void deleteCache( String editionId )
	{
		// Acts only through the HTTP client and the id; the edition's packageLocalPath is not
		// changed here.
		AppUtils.disposeMatching( this.client, editionId );
	}

	/**
	 * Moves FileDownloader events onto the UI thread before Realm or the caller's callback is
	 * used. Success and cancel go through the activity from the provider, while errors are posted
	 * through AppUtils.getHandler().
	 */
	private FileDownloader.DownloadListener<String> createDownloadCallback(
			final Edition edition, final String url, final DownloadCallback callback )
	{
		return new FileDownloader.DownloadListener<String>()
		{
			@Override
			public void onFileDownloaded( final DownloadResult<String> result )
			{
				// Unzipping uses the activity's Realm, and Realm objects are tied to the thread
				// that opened them, so this has to run on the UI thread.
				activityProvider.get().runOnUiThread( () -> unzipEdition( edition, new File( result.path ), callback ) );
			}

			@Override
			public void onFileDownloadCancelled( final DownloadResult<String> id )
			{
				Log.i( TAG, "download of " + url + " cancelled." );

				if ( callback != null )
				{
					activityProvider.get().runOnUiThread( () -> callback.onCancelled( edition ) );
				}
			}

			@Override
			public void onFileDownloadError( final DownloadResult<String> result, final Exception e )
			{
				if ( callback != null )
				{
					// Unlike the other two events, this path needs no activity from the provider.
					AppUtils.getHandler().post( () -> callback.onDownloadFailed( edition, e ) );
				}
			}
		};
	}

	/**
	 * First sets every record unconfirmed, then confirms each edition in the response, so only
	 * editions in this response end up confirmed. The store is closed when the try block ends.
	 */
	private void saveEditions( EditionDescriptionsJson editionDescriptionsJson )
	{
		BaseActivity activity = this.activityProvider.get();
		Realm realm = activity.getRealm();
		// Returns without saving, but fetchEditionDescriptions still calls updateTitle afterwards.
		if ( realm.isClosed() )
		{
			return;
		}

		try (RealmContentStore contentStore = RealmContentStore.builder()
				.withDefaultRealm( realm )
				.withOtherRealm( activity.getUserRealm() )
				.withDataSource( EntityFlag.MAGAZINE )
				.build()
		)
		{
			contentStore.setAllConfirmed( false );

			for ( EditionJson editionJson : editionDescriptionsJson.pdfDescriptions )
			{
				// Each edition starts blank, so its realmId comes from the JSON id, and fields
				// that are null in the JSON keep the blank defaults.
				Edition edition = new Edition();
				copyEditionFields( edition, editionJson );
				contentStore.confirm( edition );
			}

			contentStore.getAll();
		}
	}

	/**
	 * Order matters here. The path is stored before parsing because jsonFile is built from
	 * getPackageLocalPath, and it is cleared again if parsing fails, so isEditionCached reports
	 * false.
	 */
	private void unzipEdition( Edition edition, File zipFile, DownloadCallback callback )
	{
		// A Realm object that was deleted, or whose Realm was closed during the download, is
		// invalid; the method stops and calls no callback.
		if ( !edition.isValid() )
		{
			return;
		}

		File cacheDir = AppContext.getInstance().getCacheDir();

		try
		{
			FileUtils.unzip( zipFile, cacheDir );
		}
		catch ( IOException e )
		{
			// No path is stored, so isEditionCached stays false and a later attempt downloads again.
			if ( callback != null )
			{
				callback.onDownloadFailed( edition, e );
			}
			return;
		}

		String filename = edition.getZipPackageUrl();
		// The target is the zip's file name without its extension: zipPackageUrl "issues/ed1.zip"
		// gives the cache dir path + "/ed1". The value needs a "/" and then a "." after it,
		// because a missing one makes lastIndexOf return -1 and substring throw.
		String targetPath = cacheDir.getPath() + filename.substring( filename.lastIndexOf( "/" ), filename.lastIndexOf( "." ) );

		Realm realm = this.activityProvider.get().getRealm();
		// Writes to the edition need a transaction. From here on isEditionCached returns true,
		// even before parsing has succeeded.
		realm.executeTransaction( realmInstance -> edition.setPackageLocalPath( targetPath ) );

		// The zip is deleted once unpacked, whether or not the JSON parse later succeeds.
		zipFile.delete();

		try
		{
			// A copy failure is only logged, and the edition still counts as downloaded.
			FileUtils.copyAsset( "hyphenator.js", new File( targetPath, "hyphenator.js" ), this.activityProvider.get().getAssets() );
		}
		catch ( IOException e )
		{
			Log.e( TAG, "copy of hyphenator.js failed", e );
		}

		// getPackageInfo is the JSON file name taken from the descriptions' packagejson field,
		// looked up inside the unpacked folder.
		File jsonFile = new File( edition.getPackageLocalPath(), edition.getPackageInfo() );

		try
		{
			this.parseEditionJson( realm, edition, jsonFile );

			if ( callback != null )
			{
				callback.onDownloaded( edition );
			}
		}
		catch ( IOException e )
		{
			Log.e( TAG, "failed reading json file for edition " + edition, e );

			try
			{
				// Removes the folder that holds the JSON, so no half-usable package stays in the
				// cache.
				FileUtils.forceDelete( jsonFile.getParentFile() );
			}
			catch ( IOException ee )
			{
				Log.e( TAG, "cannot delete directory", ee );
			}

			// Clearing the path makes isEditionCached false again, so a later downloadEdition
			// starts over.
			realm.executeTransaction( realmInstance -> edition.setPackageLocalPath( null ) );

			if ( callback != null )
			{
				callback.onDownloadFailed( edition, e );
			}
		}
	}

	/**
	 * Reads the package JSON, then, in one transaction on the given Realm, refreshes the edition's
	 * fields and rebuilds its articles with their search strings and tags. Any IOException,
	 * including a missing file, goes to unzipEdition, which rolls back the stored path.
	 */
	private void parseEditionJson( Realm remoteRealm, final Edition edition, File jsonFile ) throws IOException
	{
		if ( !jsonFile.exists() )
		{
			throw new FileNotFoundException( "no json file for edition " + edition + " found" );
		}

		ObjectMapper mapper = new ObjectMapper();

		final EditionJson editionJson = mapper.readValue( jsonFile, EditionJson.class );

		remoteRealm.executeTransaction( realmInstance -> {
			// Package JSON values override what the descriptions set, and fields that are null
			// here keep the earlier values.
			copyEditionFields( edition, editionJson );

			// With no articles, the transaction still commits the field changes, and the existing
			// articles are not marked unconfirmed.
			if ( editionJson.articles == null )
			{
				Log.w( TAG, "no articles found for edition " + edition );

				return;
			}

			BaseActivity activity = activityProvider.get();
			Realm localRealm = activity.getUserRealm();

			try (ArticleRepository articleRepository = ArticleRepository.newBuilder()
					.withRealm( remoteRealm )
					.withContentRealm( localRealm )
					.withDataSource( EntityFlag.MAGAZINE )
					.build()
			)
			{
				// Only articles whose edition has this edition's realmId are reset, so articles of
				// other editions are not affected.
				articleRepository.setConfirmedWhere(
						false,
						remoteRealm.where( ArticleRecord.class )
								.equalTo( ListUtils.joinPath( "edition", "realmId" ), edition.getRealmId() ) );

				for ( ArticleJson articleJson : editionJson.articles )
				{
					ArticleRecord article = new ArticleRecord();
					article.setEdition( edition );
					copyArticleFields( article, articleJson );

					// The returned article is used from here on, so the keywords go onto the
					// record that saveArticle gave back.
					article = articleRepository.saveArticle( article );

					this.updateKeywords( article );
				}

				articleRepository.getAllArticles();
			}
		} );
	}

	/**
	 * Builds the search string from the title contexts and then the contexts of each tag id,
	 * lowercasing each one and adding ";" after it: "Messe" and "Halle" give "messe;halle;".
	 * Locale.ENGLISH keeps the result from depending on the device locale's case rules. The list
	 * returned for the title is appended to, so it has to be modifiable.
	 */
	private void updateKeywords( ArticleRecord article )
	{
		StringBuilder builder = new StringBuilder();

		List< String > keywords = RealmUtils.extractUmlautContexts( article.getTitle() );

		for ( Tag tag : article.getTags() )
		{
			keywords.addAll( RealmUtils.extractUmlautContexts( tag.getRealmId() ) );
		}

		for ( String keyword : keywords )
		{
			builder
					.append( keyword.toLowerCase( Locale.ENGLISH ) )
					.append( ";" );
		}

		article.setLowerCaseSearchString( builder.toString() );
	}

	/**
	 * Merges JSON into a record. The id is set only when the record has none, and every other
	 * field takes the JSON value unless it is null, in which case the record keeps its own. It
	 * runs once from the descriptions and again from the package JSON.
	 */
	private void copyEditionFields( Edition editionRecord, EditionJson editionJson )
	{
		if ( editionRecord.getRealmId() == null )
		{
			editionRecord.setRealmId( editionJson.id );
		}

		// orderKey is reset to the current id on every merge.
		editionRecord.setOrderKey( editionRecord.getRealmId() );
		editionRecord.setTitle( editionJson.titlelong == null ? editionRecord.getTitle() : editionJson.titlelong );
		editionRecord.setShortTitle( editionJson.titleshort == null ? editionRecord.getShortTitle() : editionJson.titleshort );
		editionRecord.setSubtitle( editionJson.subtitle == null ? editionRecord.getSubtitle() : editionJson.subtitle );
		editionRecord.setMainSubject( editionJson.maintopic == null ? editionRecord.getMainSubject() : editionJson.maintopic );
		editionRecord.setPreviewImageUrl( editionJson.previewimage == null ? editionRecord.getPreviewImageUrl() : editionJson.previewimage );
		editionRecord.setImage( editionJson.image == null ? editionRecord.getImage() : editionJson.image );
		editionRecord.setPackageInfo( editionJson.packagejson == null ? editionRecord.getPackageInfo() : editionJson.packagejson );
		editionRecord.setZipPackageUrl( editionJson.zipPackage == null ? editionRecord.getZipPackageUrl() : editionJson.zipPackage );
		editionRecord.setZipPackageSize( editionJson.size == null ? editionRecord.getZipPackageSize() : editionJson.size );
		editionRecord.setPdfFile( editionJson.pdf == null ? editionRecord.getPdfFile() : editionJson.pdf );
	}

	private void copyArticleFields( ArticleRecord articleRecord, ArticleJson articleJson )
	{
		if ( articleRecord.getRealmId() == null )
		{
			articleRecord.setRealmId( articleJson.id );
		}

		articleRecord.setOrderKey( articleRecord.getRealmId() );
		articleRecord.setTitle( articleJson.title == null ? articleRecord.getTitle() : articleJson.title );
		articleRecord.setSubtitle( articleJson.subtitle == null ? articleRecord.getSubtitle() : articleJson.subtitle );
		articleRecord.setMainSubject( articleJson.maintopic == null ? articleRecord.getMainSubject() : articleJson.maintopic );
		articleRecord.setMainSubjectColor( articleJson.maintopiccolor == null ? articleRecord.getMainSubjectColor() : articleJson.maintopiccolor );
		articleRecord.setLink( articleJson.link == null ? articleRecord.getLink() : articleJson.link );
		articleRecord.setHtmlFile( articleJson.html == null ? articleRecord.getHtmlFile() : articleJson.html );
		// Unlike the other fields, tags are replaced by any words array, even an empty one; only a
		// null array keeps the current tags.
		articleRecord.setTags( this.createWords( articleRecord, articleJson.words ) );
	}

	/**
	 * Each word becomes a Tag whose realmId is the word and is passed through copyOrUpdateTag.
	 * Repeated words give repeated entries in the returned list.
	 */
	private RealmList< Tag > createWords( ArticleRecord articleRecord, String[] articleJsonWords )
	{
		if ( articleJsonWords == null )
		{
			return articleRecord.getTags();
		}

		RealmList< Tag > tags = new RealmList<>();
		Realm realm = this.activityProvider.get().getRealm();

		try (TagManager tagManager = TagManager.builder()
				.withRealm( realm )
				.withDataSource( EntityFlag.MAGAZINE )
				.build()
		)
		{
			// All magazine tags are marked unconfirmed before this article's words are added, then
			// copyUnconfirmedTags runs; this happens once for every article that has words.
			tagManager.setAllConfirmed( false );

			for ( String word : articleJsonWords )
			{
				Tag tag = new Tag();
				tag.setRealmId( word );

				tags.add( tagManager.copyOrUpdateTag( tag ) );
			}

			tagManager.copyUnconfirmedTags();
		}

		return tags;
	}
}
