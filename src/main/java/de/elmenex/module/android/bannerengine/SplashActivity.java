/*
 * Full-screen splash that shows one banner image, given by path in the intent extras, for a set
 * number of milliseconds. It closes on timeout, on the close button or on a tap on the image. A
 * tap sets result code 1 and every other way out leaves 0. onDestroy recycles the bitmaps and
 * posts a BannerClosedEvent with the result, place id and banner index, which BannerManager uses
 * to record the close time and, for 1, handle a click.
 */
package de.elmenex.module.android.bannerengine;

import de.elmenex.messeapp.core.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import de.elmenex.module.android.bannerengine.event.BannerClosedEvent;
import de.elmenex.module.android.util.BitmapLoader;

/**
 * Activity for splash screen display
 */
public class SplashActivity extends AppCompatActivity {

	private int resultCode;
	private int bannerIndex;
	private String placeId;
	private ImageView mainImage;
	private ImageView contentImage;
	private ImageView footerImage;
	private Handler handler;
	private String imagePath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        Bundle extras = getIntent().getExtras();
		// The extra keys match the ones BannerManager.showSplashIfDue puts into the intent.
		long duration = extras.getLong("SplashBannerDuration");
        bannerIndex = extras.getInt("SplashBannerIndex");
        placeId = extras.getString("SplashBannerPlaceId");
        imagePath = extras.getString("SplashBannerImagePath");

        handler = new Handler();
        // The handler is bound to the main looper, so the timeout runs on the UI thread after
        // duration ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(0, null);
                finishWithResult(0);
            }
        }, duration);

		mainImage = (ImageView) findViewById(R.id.splashscreen);
        contentImage = (ImageView) findViewById(R.id.splashscreenContent);
        footerImage = (ImageView) findViewById(R.id.splashscreenContentFooter);

        setupImages();
	}

	private void setupImages(){
        Bitmap b = BitmapLoader.loadBitmap(this, imagePath, false);
		mainImage.setImageBitmap(b);
		// FIT_CENTER shows the whole image inside the view and keeps its aspect ratio.
		mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

		View close = findViewById(R.id.splashCloseButton);
		close.setVisibility(View.VISIBLE);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the pending timeout stops it from finishing the activity a second time.
				handler.removeCallbacksAndMessages(null);

				finishWithResult(0);
			}
		});

		mainImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                handler.removeCallbacksAndMessages(null);

				finishWithResult(1);
			}
		});
	}

	/**
	 * Stores the code for the event posted in onDestroy. Leaving by other means, such as back,
	 * keeps the default 0.
	 */
	public void finishWithResult(int resultCode) {
		this.resultCode = resultCode;
		super.finish();
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		recycleImages();
		Runtime.getRuntime().gc();
		super.onDestroy();

        // Posted after teardown on every destroy, so BannerManager learns how the splash ended.
        EventBus.getDefault().post(new BannerClosedEvent(resultCode, placeId, bannerIndex));
	}

	private void recycleImages() {
		// Each view has its own try, so a null drawable or a non-bitmap drawable in one view is
		// ignored and the others are still recycled.
		try {
			BitmapDrawable bmpDrawable = (BitmapDrawable) mainImage.getDrawable();
			bmpDrawable.getBitmap().recycle();
			mainImage.setImageDrawable(null);
		} catch (Exception e) {}
		try {
			BitmapDrawable bmpDrawable = (BitmapDrawable) contentImage.getDrawable();
			bmpDrawable.getBitmap().recycle();
			contentImage.setImageDrawable(null);
		} catch (Exception e) {}
		try {
			BitmapDrawable bmpDrawable = (BitmapDrawable) footerImage.getDrawable();
			bmpDrawable.getBitmap().recycle();
			footerImage.setImageDrawable(null);
		} catch (Exception e) {}
	}
}
