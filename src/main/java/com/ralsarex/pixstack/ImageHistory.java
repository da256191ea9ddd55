/*
 * Keeps undo and redo stacks of whole-bitmap snapshots held as native buffers, each either a raw
 * pixel copy or LZ4-compressed according to a watched shared preference. addState pushes a
 * snapshot and empties the redo stack, while undo and redo move entries between the stacks and
 * write the chosen snapshot back into the caller's bitmap. The last undo entry is always the state
 * being shown, and memoryUsed totals the uncompressed size of every stored entry.
 */
package com.ralsarex.pixstack;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralsarex.pixstack.mybitmap.MyBitmap;
import com.ralsarex.pixstack.mybitmap.MyBitmapHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class ImageHistory implements SharedPreferences.OnSharedPreferenceChangeListener {

    private LinkedList<HistoryStep> undoStack;
    private LinkedList<HistoryStep> redoStack;

    /**
     * Stored in each entry when it is created, so a later preference change does not alter how
     * older entries are restored or freed.
     */
    private boolean compressImages;

    /**
     * Twice the limit reported by Runtime.maxMemory, compared against memoryUsed since snapshots
     * live in native memory.
     */
    private final long maxMemoryBytes;
    private long memoryUsed;
    private boolean modified;

    public ImageHistory(Context context) {
        undoStack = new LinkedList<HistoryStep>();
        redoStack = new LinkedList<HistoryStep>();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        compressImages = prefs.getBoolean("compressUndoRedoImages", false);
        prefs.registerOnSharedPreferenceChangeListener(this);

        maxMemoryBytes = 2* Runtime.getRuntime().maxMemory();
        memoryUsed = 0;
        modified = false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equals("compressUndoRedoImages")) {
            compressImages = prefs.getBoolean("compressUndoRedoImages", false);
        }
    }

    public int getNumUndoOperations() {
        return undoStack.size();
    }
    public int getNumRedoOperations() {
        return redoStack.size();
    }

    /**
     * Saves the given bitmap state to the undo stack.
     * @param bitmap the current bitmap
     * @param name the user-facing name of the operation
     */
    public void addState(MyBitmap bitmap, String name) {
        modified = true;

        // A native handle where 0 means allocation failed; nothing is then recorded, though
        // modified is already set.
        long data;
        if (compressImages) {
            data = MyBitmapHelper.compressLz4(bitmap);
        } else {
            data = MyBitmapHelper.clonePixels(bitmap);
        }

        if (data != 0) {    // make sure there were no memory allocation failures
            HistoryStep entry = new HistoryStep(name, bitmap.getWidth(), bitmap.getHeight(), data, compressImages);

            // trim the stack if necessary
            if (memoryUsed > maxMemoryBytes) {
                HistoryStep oldest = undoStack.removeFirst();
                memoryUsed -= getPixelBytes(oldest.getWidth(), oldest.getHeight());
                freeEntry(oldest);
            }

            undoStack.addLast(entry);
            // Counts width*height*4 even for compressed entries, e.g. 1000x800 adds 3,200,000;
            // removals subtract the same figure.
            memoryUsed += getBitmapSize(bitmap);

            // clear the redo history now that we have a new operation
            trimList(redoStack);
        }
    }

    public void undo(MyBitmap bitmap, int numOperations) {
        moveOperations(undoStack, redoStack, bitmap, numOperations, true);
    }

    public void redo(MyBitmap bitmap, int numOperations) {
        moveOperations(redoStack, undoStack, bitmap, numOperations, false);
    }

    /**
     * Undo example with 5 entries and n 2: mark is 3, indices 4 then 3 go to the front of redo in
     * their original order, and index 2 is restored. n must be below the undo size so that mark-1
     * exists.
     */
    private void moveOperations(LinkedList<HistoryStep> src, LinkedList<HistoryStep> dest, MyBitmap bitmap, int n, boolean movingBackward) {
        if (n != 0) {
            modified = true;
        }

        final int mark = src.size() - n;
        HistoryStep entry;
        if (movingBackward) {
            for (int i = src.size() - 1; i >= mark; i--) {
                HistoryStep obj = src.remove(i);
                dest.addFirst(obj);
            }
            entry = src.get(mark - 1);
        } else {
            // For redo, size-n entries leave the front, e.g. 3 redo entries with n 1 moves 2, and
            // the last one moved is restored.
            for (int i = 0; i < mark; i++) {
                HistoryStep obj = src.remove(0);
                dest.addLast(obj);
            }
            entry = dest.getLast();
        }

        // A null bitmap moves entries without restoring any pixels.
        if (bitmap != null) {
            if (entry.isCompressed()) {
                MyBitmapHelper.uncompressLz4(entry.getPixelData(), bitmap);
            } else {
                MyBitmapHelper.restorePixels(entry.getPixelData(), bitmap);
            }
        }
    }

    public ArrayList<String> getUndoNames() {
        return getNames(undoStack);
    }

    public ArrayList<String> getRedoNames() {
        return getNames(redoStack);
    }

    private static ArrayList<String> getNames(LinkedList<HistoryStep> list) {
        ArrayList<String> names = new ArrayList<String>();
        for (Iterator<HistoryStep> it = list.iterator(); it.hasNext(); ) {
            HistoryStep e = it.next();
            names.add(e.getName());
        }
        return names;
    }

    public boolean isModified() {
        return modified;
    }
    public void clearModified() {
        modified = false;
    }

    public void clear() {
        trimList(undoStack);
        trimList(redoStack);
        modified = false;
    }

    /**
     * Frees entries from the back until the list is empty, using the free routine that matches
     * each entry's storage.
     */
    private void trimList(LinkedList<HistoryStep> list) {
        while (!list.isEmpty()) {
            HistoryStep e = list.removeLast();
            memoryUsed -= getPixelBytes(e.getWidth(), e.getHeight());
            freeEntry(e);
        }
    }

    private static void freeEntry(HistoryStep e) {
        if (e.isCompressed()) {
            MyBitmapHelper.freelz4(e.getPixelData());
        } else {
            MyBitmapHelper.freePixelData(e.getPixelData());
        }
    }

    private static int getBitmapSize(MyBitmap bitmap) {
        return getPixelBytes(bitmap.getWidth(), bitmap.getHeight());
    }

    private static int getPixelBytes(int width, int height) {
        return width * height * 4;   // assume one byte for each RGBA channel
    }

}
