/*
 * Opens the alarm editor: onCreate gives an EditorViewModel an AlarmRepository and a
 * StationRepository from the same database plus the intent's alarm id or null, and sets Compose
 * content built over its ViewModelHolder.
 */
package com.galnevia.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import com.galnevia.data.AppDatabase;

import unnamed.AlarmEditContentLambda;
import unnamed.AlarmRepository;
import unnamed.ComposableContent;
import unnamed.EditorViewModel;
import unnamed.StationRepository;
import unnamed.ViewModelHolder;

public final class AlarmEditActivity extends ComponentActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        final AlarmEditActivity alarmEditActivity = this;
        AlarmRepository alarmRepository = new AlarmRepository(AppDatabase.provider.getInstance(alarmEditActivity).alarmDao());
        StationRepository stationRepository = new StationRepository(AppDatabase.provider.getInstance(alarmEditActivity).stationDao());
        // An intent without alarm_id yields the -1 default and so a null id on the next line.
        long intExtra = getIntent().getLongExtra("alarm_id", -1L);
        // -1 表示新建闹钟
        EditorViewModel editorViewModel = new EditorViewModel(alarmRepository, stationRepository, intExtra != -1 ? Long.valueOf(intExtra) : null);
        ViewModelHolder viewModelHolder = new ViewModelHolder(editorViewModel);
        AlarmEditContentLambda content = new AlarmEditContentLambda(viewModelHolder, alarmEditActivity, (byte) 0);
        ComponentActivityKt.setContent(alarmEditActivity, null, new ComposableContent(-716875635, true, content));
    }
}
