/*
 * Hosts the image editor. A static block picks a native helper library by CPU, and onCreate builds
 * or takes back an ImageDocument, loads any image from the launch intent and reads the "openWith"
 * preference. Toolbar clicks close any open panel in activeTool, then open a panel, dialog or
 * picker. Picker results reset the document and start a LoadImageTask. The document is handed
 * across configuration changes through onRetainNonConfigurationInstance and is reset only on a
 * real destroy, while MyBitmap is initialised and deinitialised around each resume and pause.
 */
package com.ralsarex.pixstack;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.lamerman.FileDialog;
import com.ralsarex.androidhelper.AndroidUtils;
import com.ralsarex.androidhelper.DeviceUtils;
import com.ralsarex.androidhelper.ui.UnsavedChangesDialog;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.io.File;

public class MainActivity extends Activity implements EffectCallback, EulaListener,
        PanelHost {
    static {
        // Runs once when the class loads. This library is loaded before the native isARMv7 call,
        // whose result picks between the v7a build and the generic build of the image helper.
        System.loadLibrary("CPUFeatures");
        if (isARMv7()) {
            System.loadLibrary("ImageHelper-v7a");
        } else {
            System.loadLibrary("ImageHelper");
        }
    }

    private static native boolean isARMv7();

    /**
     * The document being edited. It is replaced by the retained one after a configuration change,
     * and reset on a real destroy and before each newly picked image loads.
     */
    ImageDocument editState;
    MyImageView imageView;

    /**
     * Chosen in onCreate from the stored "openWith" value; pickImage reads it to choose between
     * the gallery and a file manager.
     */
    ImagePickerSource openWith;
    /**
     * Passed to deleteFile when a result with request code 4 arrives, whatever its result code.
     */
    String pendingFilePath;
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener = new OpenWithPreferenceListener(
            this);

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The returned document comes back through getLastNonConfigurationInstance in the next
        // instance's onCreate.
        return getEditState();
    }

    /**
     * The one open panel, if any. Back and every toolbar button reset and clear it before doing
     * anything else, while hide clears it without a reset.
     */
    private ResettablePanel activeTool;
    private boolean loadingFromIntent;
    private WelcomeMessage welcomeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because readAgain is false, the defaults from the settings XML are applied only once, so
        // values the user has chosen are kept.
        PreferenceManager.setDefaultValues(this, XmlIds.settings, false);
        if (DeviceUtils.isAmazonKindleDevice()) {
            setTheme(StyleIds.customHoloNoActionBar);
        }
        getWindow().setFormat(PixelFormat.RGBA_8888);

        setContentView(LayoutIds.main);

        imageView = (MyImageView) findViewById(ViewIds.image_view);
        ((HorizontalScrollView) findViewById(ViewIds.toolbarScrollView)).getBackground()
                .setDither(true);
        // A fresh empty document is created first so editState is never null, even when no
        // retained state exists.
        editState = new ImageDocument(this);

        {
            Intent intent = getIntent();
            // Set whenever the app was started with an image, after a configuration change too, so
            // the welcome message stays hidden.
            loadingFromIntent = intent.getData() != null;

            boolean isImageLoading = false;
            // A launch intent's image is loaded on a fresh start only; after a configuration change
            // the retained document, edits included, is taken back below. The toolbar is disabled
            // here and stays so while the image loads.
            if (loadingFromIntent && getLastNonConfigurationInstance() == null) {
                LoadImageTask task = new LoadImageTask(this, AndroidUtils.getPathFromUri(
                        this, intent.getData()));
                task.execute();
            } else {
                // Reached without an intent image, or after a configuration change. A retained
                // document is taken only when it holds a bitmap; otherwise the empty one from
                // above stays.
                ImageDocument state = (ImageDocument) getLastNonConfigurationInstance();
                if (state != null && state.bitmap != null) {
                    editState = state;
                    imageView.setImage(editState.bitmap);
                    isImageLoading = true;
                }
            }
            // True only when a retained bitmap was restored; a fresh start passes false, with or
            // without an intent image.
            setToolbarEnabled(isImageLoading);
        }

        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        String openWithValue = preferences.getString("openWith",
                ImagePickerSource.GALLERY.getCode());
        // Any stored value other than the gallery code, an unknown one included, selects
        // FILE_MANAGER; an unset key defaults to the gallery code.
        if (openWithValue.equals(ImagePickerSource.GALLERY.getCode())) {
            openWith = ImagePickerSource.GALLERY;
        } else {
            openWith = ImagePickerSource.FILE_MANAGER;
        }
        preferences.registerOnSharedPreferenceChangeListener(prefListener);

        // A true result runs the welcome flow at once; otherwise it runs only if onEulaAccepted is
        // later called through the EulaListener interface.
        if (Eula.showEulaIfNeeded(this)) {
            onEulaAccepted();
        }
    }

    /**
     * Empty hook run after the welcome message starts; subclasses may override it.
     */
    protected void onWelcomeStarted() {

    }

    @Override
    public void onEulaAccepted() {
        welcomeMessage = new WelcomeMessage();
        welcomeMessage.showWelcomeOnFirstRun(this, loadingFromIntent);
        onWelcomeStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyBitmap is initialised for each foreground period and deinitialised in onPause, so the
        // two calls stay paired.
        MyBitmap.initialise();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyBitmap.deinitialise();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change hands the document to the next instance, so it stays intact.
        if (!isChangingConfigurations()) {
            editState.reset();
        }
    }

    public ImageDocument getEditState() {
        return editState;
    }

    /**
     * Covers the twelve buttons that need an image; open_file, settings and about are left
     * untouched, so they stay usable with no image.
     */
    void setToolbarEnabled(boolean isImageLoaded) {
        ((Button) findViewById(ViewIds.save)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.save_as)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.effects)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.crop)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.brightness)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.contrast)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.zoom)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.history)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.print)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.histogram)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.curves)).setEnabled(isImageLoaded);
        ((Button) findViewById(ViewIds.image_properties)).setEnabled(isImageLoaded);
    }

    @Override
    public void onBackPressed() {
        // While the document's unsaved flag is set, the back key does nothing at all, open panels
        // included.
        if (editState.unsaved) {
            return;
        }

        // An open panel takes priority: back only closes it and undoes nothing.
        if (activeTool != null) {
            activeTool.reset();
            activeTool = null;
        } else {
            boolean handled = false;
            if (editState.bitmap != null) {
                // Needs more than one recorded undo operation. With 3 recorded, one step is
                // undone; with exactly one, the modified check below decides instead.
                if (editState.history.getNumUndoOperations() > 1) {
                    int oldWidth = editState.bitmap.getWidth();
                    int oldHeight = editState.bitmap.getHeight();
                    editState.history.undo(editState.bitmap, 1);
                    // The view is refitted only when the undo changed the size, e.g. undoing a
                    // crop from 800x600 back to 400x300, so plain edits keep the current zoom.
                    if (editState.bitmap.getWidth() != oldWidth
                            || editState.bitmap.getHeight() != oldHeight) {
                        imageView.zoomToFit();
                    }
                    imageView.invalidate();
                    handled = true;
                } else if (editState.history.isModified()) {
                    // Modified but with nothing left to undo: the unsaved-changes dialog is shown
                    // with the file's bare name, and DialogChoiceListener takes the choice.
                    String path = editState.bitmap.getFilename();
                    String name = new File(path).getName();

                    DialogChoiceListener listener = new DialogChoiceListener(
                            this);
                    UnsavedChangesDialog
                            .showUnsavedChangesDialog(listener, this, name);
                    handled = true;
                }
            }

            // The default back handling runs only when neither an undo nor the dialog took place,
            // e.g. with no image or an unmodified one.
            if (!handled) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Closes any open panel first, so at most one is active, then dispatches on the view id; an
     * unknown id only closes the panel.
     */
    public void onButtonClicked(View view) {
        if (activeTool != null) {
            activeTool.reset();
            activeTool = null;
        }

        if (view.getId() == ViewIds.open_file) {
            openFile();
        } else if (view.getId() == ViewIds.save) {
            saveImage();
        } else if (view.getId() == ViewIds.save_as) {
            saveImageAs();
        } else if (view.getId() == ViewIds.effects) {
            showEffects();
        } else if (view.getId() == ViewIds.crop) {
            showCrop();
        } else if (view.getId() == ViewIds.brightness) {
            showBrightness();
        } else if (view.getId() == ViewIds.contrast) {
            showContrast();
        } else if (view.getId() == ViewIds.zoom) {
            showZoom();
        } else if (view.getId() == ViewIds.history) {
            showHistory();
        } else if (view.getId() == ViewIds.print) {
            printImage();
        } else if (view.getId() == ViewIds.histogram) {
            showHistogram();
        } else if (view.getId() == ViewIds.curves) {
            showCurves();
        } else if (view.getId() == ViewIds.image_properties) {
            showImageProperties();
        } else if (view.getId() == ViewIds.settings) {
            openSettings();
        } else if (view.getId() == ViewIds.about) {
            showAbout();
        }
    }

    private void openFile() {
        // With no image, or an unmodified one, the picker opens at once; otherwise the
        // unsaved-changes dialog comes first, with SaveDialogListener handling the choice.
        if (editState.bitmap != null && editState.history.isModified()) {
            String path = editState.bitmap.getFilename();
            String name = new File(path).getName();

            SaveDialogListener listener = new SaveDialogListener(this);
            UnsavedChangesDialog.showUnsavedChangesDialog(listener, this, name);
        } else {
            pickImage();
        }
    }

    /**
     * Saves the current image and history; SaveResultListener then receives the result together
     * with the operation to carry out.
     */
    void runOperation(UnsavedAction operation) {
        SaveResultListener callback = new SaveResultListener(this, operation);
        ImageSaver.save(editState.bitmap, editState.history, this, callback);
    }

    /**
     * Closes the activity once unsaved changes are saved or dropped.
     */
    void exit() {
        finish();
    }

    /**
     * Final, so subclasses cannot change the routing between the two pickers.
     */
    final void pickImage() {
        if (openWith == ImagePickerSource.GALLERY) {
            pickFromGallery();
        } else {
            pickFromFileManager();
        }
    }

    private void pickFromGallery() {
        // Pick from gallery
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            // Request code 3 is matched in onActivityResult along with 1 and 2.
            int request = 3;
            startActivityForResult(galleryIntent, request);
        } catch (ActivityNotFoundException e) {
            // Probably there is no gallery app on this device
            pickFromFileManager();
        }
    }

    private void pickFromFileManager() {
        // Pick from OI File Manager, if it has been installed
        if (AndroidUtils.canHandleIntent("org.openintents.action.PICK_FILE", this)) {
            // Request code 1; the title and button text extras label the external picker.
            Intent fileManager = new Intent(
                    "org.openintents.action.PICK_FILE");
            fileManager.putExtra("org.openintents.extra.TITLE",
                    getString(StringRes.oi_fm_select_image));
            fileManager.putExtra("org.openintents.extra.BUTTON_TEXT",
                    getString(StringRes.oi_fm_open));

            startActivityForResult(fileManager, 1);
        } else {
            // Use internal file manager
            Intent fileManager = new Intent(this, FileDialog.class);
            // The internal picker starts at the external storage root, allows files only, and
            // reports its choice under "RESULT_PATH" with request code 2.
            fileManager.putExtra("START_PATH", Environment
                    .getExternalStorageDirectory().toURI().getPath());
            fileManager.putExtra("CAN_SELECT_DIR", false);
            fileManager.putExtra("SELECTION_MODE", 1);
            startActivityForResult(fileManager, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks fall through without touching the current image.
        switch (requestCode) {
            case 3: // pick image from gallery
            case 1: // pick image with OI file picker
            case 2: // pick image with our file picker
                if (resultCode == RESULT_OK) {
                    // The old image is dropped from the view and the document before the new load
                    // starts. The welcome message is hidden once and cleared, so it cannot be
                    // hidden again.
                    imageView.setImage(null);
                    editState.reset();

                    if (welcomeMessage != null) {
                        welcomeMessage.hideWelcome();
                        welcomeMessage = null;
                    }

                    String path = null;
                    // Gallery and OI results return a content URI, which is turned into a path;
                    // the internal picker returns the path itself.
                    switch (requestCode) {
                        case 1:
                        case 3:
                            path = AndroidUtils.getPathFromUri(this, data.getData());
                            break;

                        case 2:
                            path = data.getStringExtra("RESULT_PATH");
                            break;
                    }
                    new LoadImageTask(this, path).execute();
                }
                break;

            case 4: // delete pending file
                deleteFile(pendingFilePath);
                break;
        }
    }

    private void saveImage() {
        // Passes no callback, so nothing follows the save, unlike runOperation.
        ImageSaver.save(editState.bitmap, editState.history, this, null);
    }

    private void saveImageAs() {
        new SaveImageDialog(null, this, editState.bitmap, editState.history);
    }

    private void showEffects() {
        new EffectsDialog(this, editState, imageView, this, this);
    }

    private void showCrop() {
        activeTool = new CropPanel(this, this, editState, imageView);
    }

    private void showBrightness() {
        EffectListener callback = new EffectListener(this);

        // Brightness and contrast share the -127 to 127 range but take different callback types.
        activeTool = new SliderPanel(this, this, StringRes.brightness_description, editState.bitmap,
                imageView, editState.history, callback, -127, 127);
    }

    private void showContrast() {
        EffectApplier callback = new EffectApplier(this);

        activeTool = new SliderPanel(this, this, StringRes.contrast_description, editState.bitmap,
                imageView, editState.history, callback, -127, 127);
    }

    private void showZoom() {
        activeTool = new ZoomPanel(this, this, imageView);
    }

    private void showHistory() {
        new HistoryDialog(this, imageView, editState.history, editState.bitmap);
    }

    private void printImage() {
        new PrintImageTask(this).execute();
    }

    private void showHistogram() {
        new HistogramDialog(this, editState.bitmap);
    }

    private void showCurves() {
        new CurvesDialog(this, editState.history, imageView, editState.bitmap);
    }

    private void showImageProperties() {
        new ImagePropertiesDialog(this, editState.bitmap);
    }

    private void openSettings() {
        Intent settings = new Intent(this, SettingsActivity.class);
        startActivity(settings);
    }

    private void showAbout() {
        new AboutDialog(this);
    }

    @Override
    public void onResult(ResettablePanel tool) {
        // Adopts the panel a callback reports as the active one, so back and toolbar clicks will
        // later reset it.
        activeTool = tool;
    }

    @Override
    public void hide() {
        // Clears the active panel without calling reset on it.
        activeTool = null;
    }
}
