/*
 * Opens the station editor: onCreate builds a StationRepository over the shared database's station
 * DAO, turns the intent's optional station id into a Long or null, and gives both with the
 * activity to an EditorViewModel, whose ViewModelHolder feeds the Compose content set last.
 */
package com.galnevia.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import com.galnevia.data.AppDatabase;

import unnamed.AddStationContentLambda;
import unnamed.ComposableContent;
import unnamed.EditorViewModel;
import unnamed.StationRepository;
import unnamed.ViewModelHolder;

public final class AddStationActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        final AddStationActivity addStationActivity = this;
        StationRepository stationRepository = new StationRepository(AppDatabase.provider.getInstance(addStationActivity).stationDao());
        // getLongExtra returns the -1 default when station_id is absent, so a launch without the
        // extra leads to a null id below.
        long intExtra = getIntent().getLongExtra("station_id", -1L);
        // -1 表示新增电台，没有已有 id
        Long l = intExtra != -1 ? Long.valueOf(intExtra) : null;
        EditorViewModel editorViewModel = new EditorViewModel(stationRepository, l, addStationActivity, (byte) 0);
        ViewModelHolder viewModelHolder = new ViewModelHolder(editorViewModel);
        AddStationContentLambda content = new AddStationContentLambda(viewModelHolder, addStationActivity, (byte) 0);
        ComponentActivityKt.setContent(addStationActivity, null, new ComposableContent(1337142441, true, content));
    }
}
