/*
 * Opens the station discovery screen: onCreate passes a StationRepository over the shared station
 * DAO and this activity to a ScreenState, wraps it in a ViewModelHolder and sets the Compose
 * content from that holder.
 */
package com.galnevia.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import com.galnevia.data.AppDatabase;

import java.util.Map;

import unnamed.ComposableContent;
import unnamed.DiscoverStationsContentLambda;
import unnamed.MapConstants;
import unnamed.ScreenState;
import unnamed.StationRepository;
import unnamed.ViewModelHolder;

public final class DiscoverStationsActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        final DiscoverStationsActivity discoverStationsActivity = this;
        StationRepository stationRepository = new StationRepository(AppDatabase.provider.getInstance(discoverStationsActivity).stationDao());
        Map defaultMap = MapConstants.DEFAULT;
        // ScreenState is the same class AlarmActivity constructs, here given a station repository
        // and the activity instead of alarm objects, with a different tag.
        ScreenState screenState = new ScreenState(stationRepository, discoverStationsActivity, (byte) 19);
        ViewModelHolder viewModelHolder = new ViewModelHolder(screenState);
        DiscoverStationsContentLambda content = new DiscoverStationsContentLambda(viewModelHolder, discoverStationsActivity, (byte) 0);
        ComponentActivityKt.setContent(discoverStationsActivity, null, new ComposableContent(-853048001, true, content));
    }
}
