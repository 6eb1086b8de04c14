/*
 * Drives sponsor banners for views grouped into BannerPlaces. Built through Builder, which needs
 * an activity and a SponsorCallback; the callback loads banners per place, sorted by order, and
 * receives shown and clicked banners. After build and any bindView or addSplashPlace calls,
 * start() runs: switching places get repeating tasks on one shared Timer, static places show the
 * next banner, and splash places may launch SplashActivity. EventBus events trigger a full reload,
 * and a BannerClosedEvent from the splash records the close time and may count as a click.
 * destroy() unregisters and clears the views.
 */
package de.elmenex.module.android.bannerengine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import de.elmenex.module.android.bannerengine.event.BannerClosedEvent;
import de.elmenex.module.android.bannerengine.handler.SponsorCallback;
import de.elmenex.module.android.bannerengine.gallery.SponsorGalleryView;
import de.elmenex.module.android.util.BitmapLoader;
import de.elmenex.module.android.util.StringUtils2;
import de.elmenex.module.android.events.SponsorUpdateFinishedEvent;
import de.elmenex.module.android.events.TopicSwitchedEvent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class BannerManager
 *
 * This is the banner manager. In order to bind banners to your view you got to specify a BannerPlace the
 * view belongs to. You may want to bind multiple views to the same place, in which case all belonging Banner objects
 * are sorted by their order and shown accordingly.
 *
 * Example: BannerManager bm = BannerManager.forView(mainImage).forPlace(place)
 *         .setActivity(activity).setBannerHandler(handler).build();
 * bm.start();
 *
 * To show the banners of a bound view again call {@link #refreshView(android.view.View)}.
 */
public class BannerManager implements View.OnClickListener, Serializable {

    private static final String TAG = "b";

    /** banner places */
    private Set<BannerPlace> places;

    /** Current hash of banners show for each view: view -> banner */
    private WeakHashMap<View, Banner> boundBanners;

    /** Views this manager is bound to: view -> place */
    private WeakHashMap<View, BannerPlace> viewPlaces;

    /** Visibility for views when no banners are set. Defaults to GONE */
    private int visibility = View.GONE;

    /** Activity used for loading images and starting the splash screen */
	private Activity activity;

	/** Index of current banner used for static banners */
	private int currentIndex;

	/** Shared preferences for storing splash display timestamps */
	private SharedPreferences prefs;

	/** Timer for switching banners */
	private Timer timer;

	/** Boolean if there banners to show at all */
	private boolean hasBanners;

	/**
	 * Loads banners for each place and receives shown and clicked banners. It must be set before
	 * build(), which enforces this.
	 */
	private SponsorCallback handler;

	/** prevent un-wanted banner clicks */
	private boolean enabled = true;

    /**
     * Registers with EventBus right away, so every built manager gets reload events until
     * destroy() is called.
     */
    private BannerManager() {
        places = new HashSet<BannerPlace>();
        boundBanners = new WeakHashMap<View, Banner>();
        viewPlaces = new WeakHashMap<View, BannerPlace>();

        EventBus.getDefault().register(this);
    }

    // -- API methods --

    public static Builder.Binding builder() {
        // Produces a binding with no view and no place, so build() binds nothing, and places are
        // added later through bindView or addSplashPlace.
        return new Builder(null).forPlace(null);
    }

    public static Builder forView(View bannerView) {
        return new Builder(bannerView);
    }

    public BannerManager addPlace(BannerPlace place) {
        if (place == null) {
            return this;
        }
        // Loading happens here, once per place. hasBanners becomes true when any place has
        // banners, and only destroy() sets it back to false.
        if (!loadBanners(place).isEmpty()) {
        	hasBanners = true;
        } else {
        	Log.i(TAG, "no banners found for banner place " + place);
        }
        // places is a HashSet and BannerPlace equality uses only the id, so adding a place with a
        // known id leaves the set unchanged.
        places.add(place);
        return this;
    }

	public void bindView(View view, BannerPlace place) {
        if (view == null || place == null) {
            return;
        }
        if (!places.contains(place)) {
            addPlace(place);
        }
        place.addView(view);
		// Only static places use this manager as click listener. Clicks on views of switching
		// places are not routed through onClick here.
		if (!place.isSwitching()) {
			view.setOnClickListener(this);
		}
        this.viewPlaces.put(view, place);
	}

	public void addSplashPlace(BannerPlace place) {
		if (place == null) return;
		// The splash flag is set before loading so showStaticBanners treats the place as a splash.
		// No view is bound for such a place.
		place.setSplash(true);
		if (!places.contains(place)) {
			addPlace(place);
		}
	}

	public boolean isBound(View view) {
        return viewPlaces.containsKey(view);
    }

    /**
	 * Must be called to start showing banners.
	 */
	public void start() {
		// If no place had banners when added, start does nothing, including scheduling timers.
		if (!hasBanners) return;
		startTimers();
		showStaticBanners();
	}

	public void refreshView(View view) {
		// -1 continues the rotation rather than forcing an index.
		showView(view, -1);
	}

	/**
	 * An overrideIndex below zero continues the rotation. For a switching place every view
	 * restarts, and the restart replaces the shared timer, which also stops switching in every
	 * other place.
	 */
	public void showView(View view, int overrideIndex) {
        BannerPlace place = viewPlaces.get(view);
		if (place == null) {
			throw new IllegalArgumentException("view unbound");
		}
		if (!place.isSwitching()) {
			showStaticBanner(view, place, overrideIndex);
		} else if (!place.getBanners().isEmpty()) {
			List<WeakReference<View>> views = place.getViews();
			stopTimer();
			timer = new Timer();
			for (WeakReference<View> v : views) {
				startSwitching(v.get(), place, false, overrideIndex);
			}
		}
	}

    /**
	 * Unregisters from events, stops the timer and clears the views.
	 */
	public void destroy() {
        // Unregistering comes before the hasBanners check, so even a manager without banners stops
        // receiving reload events.
        EventBus.getDefault().unregister(this);
        if (!hasBanners) {
            return;
        }
		stopTimer();
		clearViews();
        places.clear();
		activity = null;
		hasBanners = false;
	}

	void showBanner(Banner b) {
		// enabled is set through setEnabled and suppresses clicks from views and from the splash
		// screen alike.
		if (!enabled) return;
		String destinationUrl = b.getClickUrl();
		// A blank URL or the literal "none", in any case, means the banner has no destination, so
		// the handler is not called.
		if (StringUtils2.isBlank(destinationUrl) || "none".equalsIgnoreCase(destinationUrl)) return;
		handler.onSponsorClick(b);
	}

	// -- utils --

	private List<Banner> loadBanners(BannerPlace place) {
		List<Banner> bannerList;
		try {
            // Banners already in the place act as a cache, so the handler is asked only when the
            // list is empty. reload clears the lists to force a fresh query.
            if (place.getBanners().isEmpty()) {
                bannerList = (List<Banner>) handler.loadSponsors(place);
                // Sorted ascending by Banner.getOrder through BannerOrderComparator.
                Collections.sort(bannerList, new BannerOrderComparator());
                place.setBanners(bannerList);
            }
		} catch (SQLException e) {
			Log.e(TAG, "failed to get banners for banner place " + place, e);
			// On a database error the place keeps its old (empty) list and the caller sees no
			// banners.
			return Collections.emptyList();
		}
		return place.getBanners();
	}

	public void stopTimer() {
		if (!hasBanners || timer == null) {
			return;
		}
		// cancel discards every scheduled BannerSwitchTask and purge drops them from the queue.
		// Setting the field to null lets startTimers create a new Timer.
		timer.cancel();
		timer.purge();
		timer = null;
	}

	public void clearViews() {
		if (!hasBanners) return;
		// Clearing the view-to-banner map makes later clicks on these views log and return until a
		// static banner is shown again.
		boundBanners.clear();
	    Iterator<BannerPlace> iter = places.iterator();
	    while(iter.hasNext()) {
	    	List<WeakReference<View>> viewRefs = iter.next().getViews();
	    	for (WeakReference<View> viewRef : viewRefs) {
		    	View v = viewRef.get();
		    	if(v == null) continue;
		    	if(v instanceof ImageView) {
		    		ImageView iv = (ImageView) v;
		    		iv.setImageBitmap(null);
		    		iv.setVisibility(visibility);
		    	} else if (v instanceof SponsorGalleryView){
		    		SponsorGalleryView sv = (SponsorGalleryView) v;
		    		sv.setVisibility(visibility);
		    		sv.release();
		    	}
	    	}
	    }
	}

	// -- setter --

	public BannerManager setVisibility(int visibility) {
		// Only GONE, INVISIBLE and VISIBLE are accepted; any other value is logged and the
		// previous setting stays.
		if(visibility == View.GONE || visibility == View.INVISIBLE || visibility == View.VISIBLE) {
			this.visibility = visibility;
		} else {
			Log.w(TAG, "tried to set illegal banner visibility " + visibility);
		}
		return this;
	}

	public void unbindView(View view) {
		if (view == null) {
            return;
        }
        BannerPlace viewPlace = viewPlaces.remove(view);
		if (viewPlace != null) {
			for (WeakReference<View> viewRef : viewPlace.getViews()) {
				// Clearing the matching weak reference makes later passes see null, and the show
				// methods skip null views. The reference itself stays in the place's list.
				if (view.equals(viewRef.get())) {
					viewRef.clear();
				}
			}
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	// -- banner clicks --

	@Override
	public void onClick(View v) {
		// Only views that showed a static banner are in boundBanners. Other clicks are logged and
		// ignored.
		if (!boundBanners.containsKey(v)) {
            Log.wtf(TAG, "unbound view clicked, that's strange!");
            return;
        }
		showBanner(boundBanners.get(v));
	}

	// -- event handling --

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSponsorUpdateFinishedEvent(SponsorUpdateFinishedEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicSwitchedEvent(TopicSwitchedEvent event) {
        reload();
    }

    /**
     * Sent from SplashActivity.onDestroy. The place id and banner index are the values placed in
     * the splash intent extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashBannerClosedEvent(BannerClosedEvent event) {
        BannerPlace place = null;

        Iterator<BannerPlace> it = places.iterator();
        while (it.hasNext()) {
            BannerPlace p = it.next();
            if (event.placeId.equals(p.getId())) {
                place = p;
                break;
            }
        }
        if (place == null) {
            return;
        }

        // Overwrites the estimated end time written in showSplashIfDue with the real close time,
        // so the next DELAY counts from when the splash actually closed. prefs was assigned in
        // showSplashIfDue.
        prefs.edit().putLong(BannerPlace.class.getName() + place.getId(), System.currentTimeMillis()).apply();

        // Result code 1 means the splash image was tapped, which is handled like a click on that
        // banner.
        if (event.resultCode == 1) {
            showBanner(place.getBanners().get(event.bannerIndex));
        }
    }

    // -- private --

    private void startTimers() {
		// A running timer means switching tasks exist already, so a repeated start() keeps them.
		if (timer != null) return; // already running
		stopTimer();
		// One Timer serves the switching tasks of every switching place.
		timer = new Timer();

		for (BannerPlace bp : places) {
			if (!bp.isSwitching()) {
				continue;
			}
			for (WeakReference<View> viewRef : bp.getViews()) {
				startSwitching(viewRef.get(), bp, false, -1);
			}
		}
	}

	private void startSwitching(View view, final BannerPlace bannerPlace, boolean override, int overrideIndex) {
		if (view == null || bannerPlace.getBanners().isEmpty()) {
			return;
		}
		if (!(view instanceof ImageView)) {
			Log.w(TAG, "views for a switching banner place must be an instance of " +
					ImageView.class.getSimpleName() + " but is " + view.getClass().getSimpleName());
			return;
		}
		if (override) {
			stopTimer();
			timer = new Timer();
		}

		List<Banner> banners = bannerPlace.getBanners();
		// A negative override starts at the first banner. Otherwise the index wraps, for example
		// overrideIndex 5 with 3 banners gives index 2.
		int index = overrideIndex < 0 ? 0 : overrideIndex % banners.size();

        ImageView imageView = (ImageView) view;

        // The chosen banner is shown at once. If it fails to load, the view keeps its current
        // image and visibility.
        Bitmap b = BitmapLoader.loadBitmap(activity, banners.get(index).getImagePath(), false);
        if(b != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(b);
        }

        BannerSwitchTask t = new BannerSwitchTask(activity, imageView, BannerManager.this, handler, banners, visibility);
        // Runs immediately, then every SWITCH_INTERVAL seconds; the default 10 gives a 10000 ms
        // period.
        timer.schedule(t, 0L, bannerPlace.getProperty(BannerPlace.Property.SWITCH_INTERVAL, 10L) * 1000L);
	}

	private void showStaticBanners() {
        for (BannerPlace bannerPlace : places) {
			if (bannerPlace.isSwitching()) {
				continue;
			}
			// Splash places have no views to fill. They may start an activity instead, subject to
			// their DELAY.
			if (bannerPlace.isSplash()) { // splash places show a splash screen instead of bound views
				showSplashIfDue(bannerPlace);
				continue;
			}
            for (WeakReference<View> viewRef : bannerPlace.getViews()) {
                showStaticBanner(viewRef.get(), bannerPlace, -1);
            }
		}
	}

	private void showStaticBanner(View view, BannerPlace bannerPlace, int overrideIndex) {
		if (view == null || bannerPlace.getBanners().isEmpty()) {
			return;
		}
		List<Banner> banners = bannerPlace.getBanners();

		// ImageViews show one banner at a time. A SponsorGalleryView receives the whole sorted
		// list.
		if(view instanceof ImageView) {
			// the index is shared by all places, so keep it within this place's banners
			currentIndex = overrideIndex < 0 ? currentIndex % banners.size() : overrideIndex % banners.size();
			ImageView imageView = (ImageView) view;

			Banner additionalBanner = banners.get(currentIndex);

			Bitmap b = BitmapLoader.loadBitmap(activity, additionalBanner.getImagePath(), false);
			if(b != null) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(b);
				// The banner is recorded for clicks and reported as shown only when its bitmap
				// loaded.
				boundBanners.put(view, additionalBanner);
				handler.onSponsorShown(additionalBanner);
			}
			// The index advances even if loading failed, so the next call moves past a broken
			// image. For example, 3 banners and currentIndex 2 show banner 2, then currentIndex
			// becomes 0.
			currentIndex = (currentIndex + 1) % banners.size();
		} else if (view instanceof SponsorGalleryView) {
			SponsorGalleryView gallery = (SponsorGalleryView) view;
			gallery.setVisibility(View.VISIBLE);
			gallery.setSponsors(banners);
			gallery.setBannerHandler(handler);
			gallery.start();
		}
	}

	private void showSplashIfDue(BannerPlace splash) {
		if (splash.getBanners().isEmpty()) {
			return;
		}
		long now = System.currentTimeMillis();
		// DELAY is in seconds, default 30, so 30000 ms. If the last stored time is 1,000,000 and
		// now is 1,020,000, then 1,030,000 > now and nothing is shown.
		Long delay = splash.getProperty(BannerPlace.Property.DELAY, 30) * 1000L;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		// The key is this class's name plus the place id. 0 means never shown, so the first check
		// always passes.
		Long lastDisplayDate = prefs.getLong(BannerPlace.class.getName() + splash.getId(), 0);
		if (lastDisplayDate + delay > now) {
			return; // shown too recently
		}
		// choose a random splash banner
		int splashIndex = new Random().nextInt(splash.getBanners().size());
        // DISPLAY_TIME is in seconds, default 5, giving 5000 ms for the splash activity's
        // auto-close.
        long duration = splash.getProperty(BannerPlace.Property.DISPLAY_TIME, 5) * 1000L;

		// The extra keys must match the ones SplashActivity.onCreate reads.
		Intent splashIntent = new Intent(activity, SplashActivity.class);
		splashIntent.putExtra("SplashBannerDuration", duration);
		splashIntent.putExtra("SplashBannerPlaceId", splash.getId());
		splashIntent.putExtra("SplashBannerIndex", splashIndex);
        splashIntent.putExtra("SplashBannerImagePath", splash.getBanners().get(splashIndex).getImagePath());

		// Stores the expected end of the display rather than its start, so a splash that closes
		// abnormally still waits DELAY after the planned end. The close event later replaces this
		// value.
		lastDisplayDate = System.currentTimeMillis() + duration;
		prefs.edit().putLong(BannerPlace.class.getName() + splash.getId(), lastDisplayDate).apply();

		activity.startActivity(splashIntent);
		handler.onSponsorShown(splash.getBanners().get(splashIndex));
	}

    /**
     * Order matters: stop the tasks, blank the views, empty each banner list so addPlace queries
     * the handler again, and only then start.
     */
    private void reload() {
        stopTimer();
        clearViews();
        for (BannerPlace place : places) {
            place.getBanners().clear();
            addPlace(place);
        }
        start();
    }

    // -- inner classes --

    public static class Builder {
        /**
         * The manager exists from the Builder's construction onward, and it is already registered
         * with EventBus before build() is called.
         */
        private BannerManager manager;
        private View view;

        private Builder(View bannerView) {
            this.manager = new BannerManager();
            this.view = bannerView;
        }

        public Binding forPlace(BannerPlace place) {
            return new Binding(view, place);
        }

        /**
         * Inner, non-static class, so every setter writes straight into the enclosing Builder's
         * manager.
         */
        public class Binding {
            private final View view;
            private final BannerPlace place;

            private Binding(View view, BannerPlace place) {
                this.view = view;
                this.place = place;
            }

            public Binding setActivity(Activity activity) {
                manager.activity = activity;
                return this;
            }

            public Binding setBannerHandler(SponsorCallback handler) {
                manager.handler = handler;
                return this;
            }

            public BannerManager build() {
                if (manager.activity == null) {
                    throw new IllegalStateException("activity must be set");
                }
                if (manager.handler == null) {
                    throw new IllegalStateException("banner handler must be set");
                }
                // A view is bound only when both view and place were given. The builder() path
                // supplies neither.
                if (view != null && place != null) {
                    manager.bindView(view, place);
                }
                return manager;
            }
        }
    }
}
