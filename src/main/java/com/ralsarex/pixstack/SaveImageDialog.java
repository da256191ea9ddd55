/*
 * Builds and shows a save dialog for the current bitmap, offering a file name, a file type and,
 * depending on the type, compression and bit-depth choices. The constructor fills the file-type
 * spinner, then calls updateCompressionSpinner and updateBitDepthSpinner, which read the selected
 * type and either rebuild or hide the matching rows. The static table pairs
 * hasCompression/compressionOptions and hasBitDepth/bitDepthsFor must agree, because the option
 * lists return null for formats their predicate rejects. save() validates the name, collects the
 * choices, builds the target path beside the original file and starts a SaveImageTask, which
 * reports back through onSaveFinished.
 */
package com.ralsarex.pixstack;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.androidhelper.ui.UnsavedChangesCallback;
import com.ralsarex.pixstack.format.ImageFormat;
import com.ralsarex.pixstack.generic.FileHelper;
import com.ralsarex.pixstack.mybitmap.BitDepth;
import com.ralsarex.pixstack.mybitmap.MyBitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SaveImageDialog implements SaveCallback {

  /**
   * Receives CANCELLED from the cancel button, and IMAGE_SAVED or SAVE_ERROR once a save finishes;
   * it may be null.
   */
  private UnsavedChangesCallback listener;
  /**
   * Package-visible so the spinner item classes can load their label strings through it.
   */
  Context context;
  private MyBitmap bitmap;
  private ImageHistory history;

  public SaveImageDialog(UnsavedChangesCallback listener, Context context, MyBitmap bitmap,
                         ImageHistory history) {
    this.listener = listener;
    this.context = context;
    this.bitmap = bitmap;
    this.history = history;

    // The layout is inflated without a parent because the dialog attaches it later through
    // setView.
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View view = inflater.inflate(LayoutIds.save_dialog, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getString(StringRes.dialog_save_file_title))
        .setPositiveButton(StringRes.ok, new OkClickListener(this))
        .setNegativeButton(StringRes.cancel, new CancelClickListener(this, listener));

    AlertDialog dialog = builder.create();

    // Attaches the inflated layout with a 10-pixel inset on each side.
    dialog.setView(view, 10, 10, 10, 10);

    EditText text = (EditText) view.findViewById(ViewIds.fileNameText);
    // Pre-fills only the last path segment of the bitmap's file, not its directory; save() later
    // puts the result back into that directory.
    text.append(new File(this.bitmap.getFilename()).getName());

    ArrayList<SaveTypeItem> items = new ArrayList<SaveTypeItem>();

    // Adds one entry per format ImageSaver can write. The sort below orders them by label, so the
    // order here is not relied on.
    for (ImageFormat type : ImageSaver.saveableFormats) {
      items.add(new SaveTypeItem(this, type));
    }

    SaveTypeItem[] itemArray =
        items.toArray(new SaveTypeItem[items.size()]);

    Arrays.sort(itemArray, new FileTypeComparator(this));

    // The bitmap's current format is passed as the initial selection, which the two update calls
    // below depend on because they read the selected type.
    SpinnerHelper.setupSpinner(this.context, view, ViewIds.fileTypeSpinner, itemArray,
        bitmap.getFormat());

    Spinner fileTypeSpinner = (Spinner) view.findViewById(ViewIds.fileTypeSpinner);
    fileTypeSpinner.setOnItemSelectedListener(new SaveTypeSelectedListener(this, view));
    // Must run after setupSpinner, since both updates call getSelectedItem on the type spinner and
    // cast the result with no null check.
    updateCompressionSpinner(view);
    updateBitDepthSpinner(view);

    // The dialog is shown before its button is fetched, because AlertDialog creates its button
    // views when it is first shown.
    dialog.show();

    Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    // Overriding the positive button's view listener keeps the dialog open when validation fails;
    // OkClickListener itself does nothing.
    button.setOnClickListener(new SaveClickListener(this, context, dialog, view));
  }

  /**
   * Swaps the filename's extension for the one in the format's string resource; for example, a
   * JPEG save uses save_extension_jpeg. An unlisted format logs a message and returns the name
   * unchanged.
   */
  final String withExtension(String filename, ImageFormat type) {
    switch (type) {
      case FIF_BMP:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_bmp));
        break;
      case FIF_ICO:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_ico));
        break;
      case FIF_JPEG:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_jpeg));
        break;
      case FIF_JNG:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_jng));
        break;
      case FIF_PBM:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_pbm));
        break;
      case FIF_PGM:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_pgm));
        break;
      case FIF_PNG:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_png));
        break;
      case FIF_PPM:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_ppm));
        break;
      case FIF_TARGA:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_targa));
        break;
      case FIF_TIFF:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_tiff));
        break;
      case FIF_WBMP:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_wbmp));
        break;
      case FIF_XPM:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_xpm));
        break;
      case FIF_GIF:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_gif));
        break;
      case FIF_HDR:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_hdr));
        break;
      case FIF_EXR:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_exr));
        break;
      case FIF_J2K:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_j2k));
        break;
      case FIF_JP2:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_jp2));
        break;
      case FIF_PFM:
        filename = FileHelper.replaceExtension(filename,
            context.getString(StringRes.save_extension_pfm));
        break;
      default:
        DebugUtils.logMessage("No extension string found");
    }

    return filename;
  }

  /**
   * Decides whether the compression row is shown and read. Every format that returns true here has
   * a non-null list in compressionOptions.
   */
  private static boolean hasCompression(ImageFormat type) {
    switch (type) {
      case FIF_BMP:
      case FIF_JPEG:
      case FIF_PBM:
      case FIF_PGM:
      case FIF_PNG:
      case FIF_PPM:
      case FIF_TARGA:
      case FIF_TIFF:
      case FIF_EXR:
      case FIF_J2K:
      case FIF_JP2:
        return true;
      case FIF_ICO:
      case FIF_JNG:
      case FIF_WBMP:
      case FIF_XPM:
      case FIF_GIF:
      case FIF_HDR:
      case FIF_PFM:
      default:
        return false;
    }
  }

  /**
   * Lists the option values offered for a format in display order. Every list starts with 0, which
   * becomes the spinner's initial choice because a fresh adapter starts at position 0.
   */
  private static int[] compressionOptions(ImageFormat type) {
    switch (type) {
      case FIF_BMP:
        return new int[] {
            0, 1
        };
      case FIF_JPEG:
        return new int[] {
            0, 128, 256, 512,
            1024, 2048
        };
      case FIF_PBM:
      case FIF_PGM:
      case FIF_PPM:
        return new int[] {
            0
        };
      case FIF_PNG:
        return new int[] {
            0, 1, 9, 256
        };
      case FIF_TARGA:
        return new int[] {
            0, 2
        };
      case FIF_TIFF:
        return new int[] {
            0, 256, 512, 1024, 16384, 2048
        };
      case FIF_EXR:
        return new int[] {
            0, 4, 8, 2
        };
      case FIF_J2K:
        return new int[] {
            0
        };
      case FIF_JP2:
        return new int[] {
            0
        };
      case FIF_ICO:
      case FIF_JNG:
      case FIF_WBMP:
      case FIF_XPM:
      case FIF_GIF:
      case FIF_HDR:
      case FIF_PFM:
        // Shouldn't have these cases, since hasCompression will return false
      default:
        DebugUtils.logMessage("Invalid image type");
        return null;
    }
  }

  /**
   * Rebuilds the compression choices for the currently selected file type, or hides the row when
   * that type has none.
   */
  void updateCompressionSpinner(View view) {
    Spinner spinner = (Spinner) view.findViewById(ViewIds.fileTypeSpinner);
    SaveTypeItem item = (SaveTypeItem) spinner.getSelectedItem();

    int visibility = View.GONE;
    if (hasCompression((ImageFormat) item.getValue())) {
      ArrayList<CompressionItem> compressionItems = new ArrayList<CompressionItem>();

      for (int option : compressionOptions((ImageFormat) item.getValue())) {
        compressionItems.add(new CompressionItem(this, (ImageFormat) item.getValue(), option));
      }

      // The spinner variable is reused here: from this line on it refers to the compression
      // spinner, not the type spinner.
      spinner = (Spinner) view.findViewById(ViewIds.compressionSpinner);

      ArrayAdapter<CompressionItem> adapter =
          new ArrayAdapter<CompressionItem>(this.context, android.R.layout.simple_spinner_item,
            compressionItems);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // Setting a fresh adapter replaces any previous list and resets the selection to the first
      // option.
      spinner.setAdapter(adapter);

      visibility = View.VISIBLE;
    }

    // When the row is hidden, the compression spinner keeps its previous adapter, but save()
    // ignores it because it checks hasCompression again.
    LinearLayout layout = (LinearLayout) view.findViewById(ViewIds.compressionLayout);
    layout.setVisibility(visibility);
  }

  /**
   * Decides whether the bit-depth row is shown and read. Each format that returns true has two or
   * three entries in bitDepthsFor, so the list is never empty.
   */
  private static boolean hasBitDepth(ImageFormat type) {
    switch (type) {
      case FIF_BMP:
      case FIF_ICO:
      case FIF_PNG:
      case FIF_TARGA:
      case FIF_J2K:
      case FIF_JP2:
        return true;
      case FIF_JPEG:
      case FIF_JNG:
      case FIF_PBM:
      case FIF_PGM:
      case FIF_PPM:
      case FIF_TIFF:
      case FIF_WBMP:
      case FIF_XPM:
      case FIF_GIF:
      case FIF_HDR:
      case FIF_EXR:
      case FIF_PFM:
      default:
        return false;
    }
  }

  /**
   * Returns the depths a format may be saved at. The caller sorts them, so the order written here
   * is not relied on.
   */
  private static BitDepth[] bitDepthsFor(ImageFormat type) {
    switch (type) {
      case FIF_BMP:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_16, BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_ICO:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_16, BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_PNG:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_8, BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_TARGA:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_J2K:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_8, BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_JP2:
        return new BitDepth[] {
            BitDepth.BIT_DEPTH_8, BitDepth.BIT_DEPTH_24, BitDepth.BIT_DEPTH_32
        };
      case FIF_JPEG:
      case FIF_JNG:
      case FIF_PBM:
      case FIF_PGM:
      case FIF_PPM:
      case FIF_TIFF:
      case FIF_WBMP:
      case FIF_XPM:
      case FIF_GIF:
      case FIF_HDR:
      case FIF_EXR:
      case FIF_PFM:
        // Shouldn't get these cases, since hasBitDepth will return false
      default:
        DebugUtils.logMessage("Invalid image type");
        return null;
    }
  }

  /**
   * Maps a depth to its bit count for sorting. An unknown depth logs a message and returns 0,
   * which would sort it first.
   */
  static int bitsPerPixel(BitDepth depth) {
    switch (depth) {
      case BIT_DEPTH_8:
        return 8;
      case BIT_DEPTH_16:
        return 16;
      case BIT_DEPTH_24:
        return 24;
      case BIT_DEPTH_32:
        return 32;
      default:
        DebugUtils.logMessage("Invalid bit depth");
        return 0;
    }
  }

  /**
   * Rebuilds the bit-depth choices for the selected file type or hides the row, mirroring
   * updateCompressionSpinner.
   */
  void updateBitDepthSpinner(View view) {
    Spinner spinner = (Spinner) view.findViewById(ViewIds.fileTypeSpinner);
    SaveTypeItem saveItem = (SaveTypeItem) spinner.getSelectedItem();

    int visibility = View.GONE;
    if (hasBitDepth((ImageFormat) saveItem.getValue())) {
      ArrayList<BitDepthItem> depthItems = new ArrayList<BitDepthItem>();

      for (BitDepth depth : bitDepthsFor((ImageFormat) saveItem.getValue())) {
        depthItems.add(new BitDepthItem(this, depth));
      }

      BitDepthItem[] itemArray =
          depthItems.toArray(new BitDepthItem[depthItems.size()]);

      // After the ascending sort, the last element is the deepest option; for example, PNG gives
      // 8, 24, 32 and preselects 32.
      Arrays.sort(itemArray, new BitDepthComparator(this));

      // Select highest bit depth as default
      SpinnerHelper.setupSpinner(this.context, view, ViewIds.bitDepthSpinner, itemArray,
          (BitDepth) itemArray[itemArray.length - 1].getValue());

      visibility = View.VISIBLE;
    }

    // A hidden row's old selection is never read, because save() consults hasBitDepth before using
    // this spinner.
    LinearLayout layout = (LinearLayout) view.findViewById(ViewIds.bitDepthLayout);
    layout.setVisibility(visibility);
  }

  /**
   * Runs on each positive-button press. The dialog closes only when a non-empty name was entered;
   * otherwise an error is shown on the field and the user can retry.
   */
  final void save(Context context, final AlertDialog dialog, final View view) {
    EditText editText = (EditText) view.findViewById(ViewIds.fileNameText);
    if (editText.getText().length() == 0) {
      editText.setError(context.getString(StringRes.dialog_save_file_filename_error));
    } else {
      String filename = editText.getText().toString();

      Spinner fileTypeSpinner = (Spinner) view.findViewById(ViewIds.fileTypeSpinner);
      SaveTypeItem selectedType = (SaveTypeItem) fileTypeSpinner.getSelectedItem();

      // Quality stays 0 and depth stays UNSPECIFIED for formats without those rows, so hidden
      // spinners never affect the save.
      int quality = 0;
      if (hasCompression((ImageFormat) selectedType.getValue())) {
        Spinner spinner = (Spinner) view.findViewById(ViewIds.compressionSpinner);
        quality = ((CompressionItem) spinner.getSelectedItem()).getDepth();
      }

      BitDepth depth = BitDepth.UNSPECIFIED;
      if (hasBitDepth((ImageFormat) selectedType.getValue())) {
        Spinner spinner = (Spinner) view.findViewById(ViewIds.bitDepthSpinner);
        depth = (BitDepth) ((BitDepthItem) spinner.getSelectedItem()).getValue();
      }

      filename = withExtension(filename, (ImageFormat) selectedType.getValue());
      File f = new File(bitmap.getFilename());

      // The new file goes in the original file's directory. If that path has no parent, File
      // treats the name alone as relative, and getAbsolutePath resolves it against the working
      // directory.
      String fullFilename = new File(f.getParent(), filename).getAbsolutePath();
      // All text and spinner values were read above, so dismissing here loses nothing the task
      // needs.
      dialog.dismiss();

      // Passing this as the callback routes the task's result to onSaveFinished.
      new SaveImageTask(this.context, bitmap, fullFilename, (ImageFormat) selectedType.getValue(),
          quality, depth, history, this).execute();
    }
  }

  /**
   * Turns the save result into an outcome for the listener: true becomes IMAGE_SAVED and false
   * becomes SAVE_ERROR. Nothing is reported when no listener was given.
   */
  @Override
  public void onSaveFinished(boolean success) {
    if (listener != null) {
      SaveOutcome outcome = success ? SaveOutcome.IMAGE_SAVED : SaveOutcome.SAVE_ERROR;
      listener.onChoice(outcome);
    }
  }
}
