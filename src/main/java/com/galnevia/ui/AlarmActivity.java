/*
 * Shows the alarm screen: onCreate wraps an AlarmRepository over the alarm DAO and an
 * AlarmScheduler bound to this activity in a ScreenState, puts it in a ViewModelHolder and sets
 * the Compose content from it. The constructor registers an activity-result launcher whose results
 * go to a SessionEventDispatcher.
 */
package com.galnevia.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.galnevia.data.AppDatabase;

import unnamed.AlarmActivityContentLambda;
import unnamed.AlarmRepository;
import unnamed.AlarmScheduler;
import unnamed.ComposableContent;
import unnamed.ResultCallback;
import unnamed.SessionEventDispatcher;
import unnamed.ScreenState;
import unnamed.ViewModelHolder;

public final class AlarmActivity extends ComponentActivity {
    public static final int $stable = 0;
    public final MutableIntState launchTag = SnapshotIntStateKt.mutableIntStateOf(0);
    public final ActivityResultLauncher<Intent> alarmResultLauncher;

    public AlarmActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED;
        // registering here during construction meets that, while registering later, such as from a
        // click, throws IllegalStateException.
        this.alarmResultLauncher = registerForActivityResult(contract, new SessionEventDispatcher(this, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        final AlarmActivity alarmActivity = this;
        AlarmRepository alarmRepository = new AlarmRepository(AppDatabase.provider.getInstance(alarmActivity).alarmDao());
        AlarmScheduler alarmScheduler = new AlarmScheduler(alarmActivity);
        ScreenState screenState = new ScreenState(alarmRepository, alarmScheduler, (byte) 2);
        ViewModelHolder viewModelHolder = new ViewModelHolder(screenState);
        AlarmActivityContentLambda content = new AlarmActivityContentLambda(viewModelHolder, alarmActivity, (byte) 0);
        ComponentActivityKt.setContent(alarmActivity, null, new ComposableContent(630531407, true, content));
    }
}
