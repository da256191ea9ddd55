/*
 * Lets the user edit a 3×3 integer convolution kernel in nine text fields, pick a preset from a
 * spinner, and choose between normalizing and a fixed divisor. The constructor fills the fields
 * from ConvolutionSettings while updating is set, and wires the spinner, field and checkbox
 * listeners, which call back into applyFilterType and resetSelection. Choosing a preset rewrites
 * the fields, and a user toggle of the normalize box puts the spinner back on the custom entry.
 * apply reads the fields, stores them in ConvolutionSettings and hands a newly built array to an
 * ApplyConvolutionAction.
 */
package com.ralsarex.pixstack.effects;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralsarex.androidhelper.DebugUtils;
import com.ralsarex.androidhelper.ui.SpinnerHelper;
import com.ralsarex.pixstack.EffectDialog;
import com.ralsarex.pixstack.EffectsDialog;
import com.ralsarex.pixstack.ViewIds;
import com.ralsarex.pixstack.ImageEffects;
import com.ralsarex.pixstack.LayoutIds;
import com.ralsarex.pixstack.PanelHost;
import com.ralsarex.pixstack.StringRes;

import java.lang.reflect.Array;

public class ConvolutionPanel extends EffectDialog {
    /**
     * Each listener is built once per panel and shared: the same focus listener and text watcher
     * go on all nine matrix fields, and the watcher also goes on the divisor field.
     */
    private AdapterView.OnItemSelectedListener itemListener = new FilterSelectionListener(this);
    private View.OnFocusChangeListener focusListener = new SelectAllOnFocusListener(this);
    private TextWatcher textWatcher = new ConvolutionTextWatcher(this);
    private CompoundButton.OnCheckedChangeListener checkedListener = new NormalizeCheckListener(this);

    /**
     * Package-visible so the listener and item classes can reach the dialog, the context used for
     * string lookups, and the inflated layout.
     */
    EffectsDialog effectsDialog;
    Context hostContext;
    View view;

    // true while the panel fills its own fields, so listeners leave the filter selection alone
    boolean updating;

    public ConvolutionPanel(Activity mainActivity, PanelHost panelHost, EffectsDialog effectsDialog) {
        super(mainActivity, panelHost, StringRes.image_effect_generic_convolution, LayoutIds.effects_generic_convolution);
        hostContext = mainActivity;
        this.effectsDialog = effectsDialog;
        view = getView();
        // Set before any field or checkbox is filled, so these writes are not taken as user edits
        // by NormalizeCheckListener.
        updating = true;

        // This array fixes the spinner positions; CUSTOM has to stay first because resetSelection
        // selects position 0.
        ConvolutionTypeItem[] convolutionTypes = {
                new ConvolutionTypeItem(this, ConvolutionType.CUSTOM),
                new ConvolutionTypeItem(this, ConvolutionType.HORIZONTAL_LINE_DETECTION),
                new ConvolutionTypeItem(this, ConvolutionType.VERTICAL_LINE_DETECTION),
                new ConvolutionTypeItem(this, ConvolutionType.LEF_DIAGONAL_LINE_DETECTION),
                new ConvolutionTypeItem(this, ConvolutionType.RIGHT_DIAGONAL_LINE_DETECTION),
                new ConvolutionTypeItem(this, ConvolutionType.EDGE_DETECTION_1),
                new ConvolutionTypeItem(this, ConvolutionType.EDGE_DETECTION_2),
                new ConvolutionTypeItem(this, ConvolutionType.EDGE_DETECTION_3),
                new ConvolutionTypeItem(this, ConvolutionType.SHARPEN),
                new ConvolutionTypeItem(this, ConvolutionType.EMBOSS),
                new ConvolutionTypeItem(this, ConvolutionType.AVERAGE_BLUR),
                new ConvolutionTypeItem(this, ConvolutionType.SOBEL_HORIZONTAL),
                new ConvolutionTypeItem(this, ConvolutionType.SOBEL_VERTICAL),
                new ConvolutionTypeItem(this, ConvolutionType.LIGHTEN),
                new ConvolutionTypeItem(this, ConvolutionType.DARKEN)
        };
        // CUSTOM is passed as the initial value; if the spinner reports that selection,
        // FilterSelectionListener ignores it, so the stored matrix filled below is kept.
        SpinnerHelper.setupSpinner(mainActivity, view, ViewIds.filter, convolutionTypes, ConvolutionType.CUSTOM);
        final Spinner spinner = (Spinner) view.findViewById(ViewIds.filter);
        spinner.setOnItemSelectedListener(itemListener);

        // Fields are found by tags element_1 to element_9 in row-major order.
        for (int i = 0; i < 9; i++) {
            EditText editText = (EditText) view.findViewWithTag("element_" + (i + 1));
            editText.setOnFocusChangeListener(focusListener);
            editText.addTextChangedListener(textWatcher);
        }

        // The text watchers are already attached, so each setText here reaches them while updating
        // is still true.
        fillMatrix(ConvolutionSettings.getInstance().matrix);

        final EditText editDivisor = (EditText) view.findViewById(ViewIds.divisor);
        editDivisor.setText(Integer.toString(ConvolutionSettings.getInstance().divisor));
        editDivisor.addTextChangedListener(textWatcher);
        // The divisor can be edited only when normalization is off; NormalizeCheckListener keeps
        // this in step on later toggles.
        editDivisor.setEnabled(!ConvolutionSettings.getInstance().normalize);
        CheckBox normalize = (CheckBox) view.findViewById(ViewIds.normalize);
        normalize.setChecked(ConvolutionSettings.getInstance().normalize);
        normalize.setOnCheckedChangeListener(checkedListener);

        updating = false;
    }

    /**
     * Position 0 is CUSTOM, and FilterSelectionListener ignores that selection, so the fields keep
     * the values the user typed.
     */
    final void resetSelection() {
        ((Spinner) view.findViewById(ViewIds.filter)).setSelection(0);
    }

    /**
     * Writes a preset kernel into the fields. Most presets keep normalization on with divisor 1;
     * LIGHTEN and DARKEN turn it off with divisor 8. For example, choosing DARKEN writes the
     * boostKernel6 values, sets the divisor text to 8 and unchecks normalize, which enables the
     * divisor field.
     */
    void applyFilterType(ConvolutionType filterType) {
        int divisor = 1;
        int[][] matrix = null;
        boolean normalize = true;

        switch (filterType) {
            case EDGE_DETECTION_1:
                matrix = ImageEffects.diagonalEdgeKernel();
                break;
            case EDGE_DETECTION_2:
                matrix = ImageEffects.laplacianKernel();
                break;
            case EDGE_DETECTION_3:
                matrix = ImageEffects.outlineKernel();
                break;
            case EMBOSS:
                matrix = ImageEffects.embossKernel();
                break;
            case SHARPEN:
                matrix = ImageEffects.sharpenKernel();
                break;
            case HORIZONTAL_LINE_DETECTION:
                matrix = ImageEffects.horizontalLinesKernel();
                break;
            case VERTICAL_LINE_DETECTION:
                matrix = ImageEffects.verticalLinesKernel();
                break;
            case RIGHT_DIAGONAL_LINE_DETECTION:
                matrix = ImageEffects.slashKernel();
                break;
            case LEF_DIAGONAL_LINE_DETECTION:
                matrix = ImageEffects.backslashKernel();
                break;
            case LIGHTEN:
                matrix = ImageEffects.boostKernel10();
                divisor = 8;
                normalize = false;
                break;
            case DARKEN:
                matrix = ImageEffects.boostKernel6();
                divisor = 8;
                normalize = false;
                break;
            case AVERAGE_BLUR:
                matrix = ImageEffects.boxKernel(1);
                break;
            case SOBEL_HORIZONTAL:
                matrix = ImageEffects.sobelXKernel();
                break;
            case SOBEL_VERTICAL:
                matrix = ImageEffects.sobelYKernel();
                break;
            // FilterSelectionListener never passes CUSTOM, so this branch only logs.
            case CUSTOM:
                DebugUtils.logMessage("Incorrect filter type passed");
                break;
            default:
                break;
        }

        if (matrix == null) {
            DebugUtils.logMessage("Filter type not found");
        }

        // Without this flag, the setChecked call below would make NormalizeCheckListener reset the
        // spinner to CUSTOM, undoing the choice just made.
        updating = true;
        fillMatrix(matrix);
        // With normalization on, the old divisor text is left in place; apply ignores it in that
        // case and uses 1.
        if (!normalize) {
            ((EditText) view.findViewById(ViewIds.divisor)).setText(Integer.toString(divisor));
        }
        ((CheckBox) view.findViewById(ViewIds.normalize)).setChecked(normalize);
        updating = false;
    }

    /**
     * Builds a new 3×3 array from the nine fields. Field element_(i*3+j+1) goes to row i, column
     * j, so element_6 is row 1, column 2. Empty or non-numeric text, including a lone minus sign,
     * becomes 0.
     */
    private int[][] readMatrix() {
        int[] s = {3, 3};
        int[][] matrix = (int[][]) Array.newInstance(int.class, s);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                EditText editText = (EditText) view.findViewWithTag("element_" + (i * 3 + j + 1));
                String elementText = editText.getText().toString();
                try {
                    matrix[i][j] = Integer.parseInt(elementText);
                } catch (NumberFormatException e) {
                    matrix[i][j] = 0;
                }
            }
        }
        return matrix;
    }

    /**
     * Writes value [i][j] into field element_(i*row.length+j+1), which lines up with readMatrix
     * only when each row has three entries. Each setText fires the text watchers, and both callers
     * set updating first.
     */
    private void fillMatrix(int[][] matrix) {
        for (int i = 0; i < matrix.length; i++) {
            int[] row = matrix[i];
            for (int j = 0; j < row.length; j++) {
                EditText editText = (EditText) view.findViewWithTag("element_" + (i * row.length + j + 1));
                editText.setText(Integer.toString(row[j]));
            }
        }
    }

    /**
     * The divisor is 1 when normalize is checked or when its text does not parse; for example,
     * empty text or 12a gives 1.
     */
    @Override
    public void apply() {
        int[][] matrix = readMatrix();
        CheckBox normalize = (CheckBox) view.findViewById(ViewIds.normalize);
        boolean bNorm = normalize.isChecked();
        int iDiv = 1;
        if (!bNorm) {
            EditText div = (EditText) view.findViewById(ViewIds.divisor);
            String divText = div.getText().toString();
            try {
                iDiv = (Integer.parseInt(divText));
            } catch (NumberFormatException e) {
                // Do nothing
            }
        }

        // Stored before show, so the next panel built starts from the last applied kernel, flag
        // and divisor.
        ConvolutionSettings.getInstance().matrix = matrix;
        ConvolutionSettings.getInstance().normalize = bNorm;
        ConvolutionSettings.getInstance().divisor = iDiv;

        show(new ApplyConvolutionAction(this, matrix, bNorm, iDiv));
    }
}
