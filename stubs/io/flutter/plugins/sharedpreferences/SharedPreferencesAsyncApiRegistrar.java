/*
 * Stand-in for the Flutter shared_preferences plugin's async API on Android (the object the engine
 * sets up for SharedPreferencesAsync). setString keeps the value under its plain key in the
 * DataStore preferences file <filesDir>/datastore/FlutterSharedPreferences.preferences_pb
 * (checked by WorkTask kind 10, read and written with AppUtils.readPreferences/writePreferences).
 * Like a suspending call it returns SuspendContinuation.SUSPENDED, writes on a background thread
 * and then resumes the caller's continuation, through SetStringContinuation, with Unit.
 */
package io.flutter.plugins.sharedpreferences;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.AppUtils;
import unnamed.OutputSink;
import unnamed.PreferenceKey;
import unnamed.PreferencesMap;
import unnamed.SetStringContinuation;
import unnamed.SuspendContinuation;
import unnamed.TrackUploadTask;
import unnamed.WorkTask;

public final class SharedPreferencesAsyncApiRegistrar {
    public static final String NAME = "FlutterSharedPreferences";
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Context context;

    public SharedPreferencesAsyncApiRegistrar(Context context) {
        this.context = context;
    }

    public Object setString(String key, String value, Object options, Continuation continuation) {
        SetStringContinuation frame;
        if (continuation instanceof SetStringContinuation && (((SetStringContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SetStringContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SetStringContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                frame.label = 1;
                EXECUTOR.execute(() -> {
                    Object outcome = Unit.INSTANCE;
                    try {
                        store(key, value);
                    } catch (Throwable th) {
                        outcome = new Result.Failure(th);
                    }
                    frame.resumeWith(outcome);
                });
                return SuspendContinuation.SUSPENDED;
            case 1:
                SuspendContinuation.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Reads the file (none yet is an empty map), adds the value and writes it back whole. */
    private void store(String key, String value) throws IOException {
        File file = (File) new WorkTask(10, new TrackUploadTask(this.context, 6, NAME)).run();
        PreferencesMap stored = new PreferencesMap(false);
        if (file.exists()) {
            try (FileInputStream input = new FileInputStream(file)) {
                stored = AppUtils.readPreferences(input);
            }
        }
        PreferencesMap preferences = new PreferencesMap(new LinkedHashMap(stored.asMap()), false);
        preferences.put(new PreferenceKey(key), value);
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream output = new FileOutputStream(temp)) {
            AppUtils.writePreferences(preferences, new OutputSink(output));
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Unable to rename " + temp);
        }
    }
}
