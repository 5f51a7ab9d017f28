/*
 * Result holder passed to share callbacks. It declares no fields, so it carries no data.
 */
package cn.fenrivo.blood_platform_widget.model;

public class ShareCallbackModel {
}
