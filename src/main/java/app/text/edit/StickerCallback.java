package app.text.edit;

/**
 * The screen that stickers are added to; StickerAdapter hands it on with each click.
 */
public interface StickerCallback {
}
