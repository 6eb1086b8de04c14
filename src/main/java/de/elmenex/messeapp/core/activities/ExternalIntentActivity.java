package de.elmenex.messeapp.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;

import java.util.AbstractMap;

/**
 * Target of the app shortcuts: hands the topic and the page link (extras TopicId, PageLinkType,
 * PageLinkParam) to the launch activity as "TopicId" and "PageInfo", then closes.
 */
public class ExternalIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AppContext.getInstance().getLaunchActivityClass());
        intent.putExtra("TopicId", getIntent().getStringExtra("TopicId"));
        intent.putExtra("PageInfo", new AbstractMap.SimpleEntry<>(
                AppConfig.LinkType.valueOf(getIntent().getStringExtra("PageLinkType")),
                getIntent().getStringExtra("PageLinkParam")));
        startActivity(intent);
        finish();
    }
}
