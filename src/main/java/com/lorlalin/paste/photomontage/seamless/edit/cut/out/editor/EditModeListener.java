/*
 * A single-method callback, so a lambda can implement it.
 */
package com.lorlalin.paste.photomontage.seamless.edit.cut.out.editor;

/**
 * Takes the editor out of sticker edit mode.
 */
public interface EditModeListener {
    void clearEditMode();
}
