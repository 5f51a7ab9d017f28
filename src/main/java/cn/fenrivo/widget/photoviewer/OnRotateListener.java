package cn.fenrivo.widget.photoviewer;

/**
 * Notified when there was a rotating operation on the Photo
 *
 */
interface OnRotateListener {
    /**
     * Callback for when the Photo is rotating
     *
     * @param degree   - The current rotation degrees
     * @param focusX   - The focus x of rotating
     * @param focusY   - The focus y of rotating
     */
    void onRotate(float degree, float focusX, float focusY);
}
