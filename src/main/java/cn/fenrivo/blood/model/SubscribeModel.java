/*
 * Carries a single username string in a public field.
 */
package cn.fenrivo.blood.model;

public class SubscribeModel {
    public String usernameString;
}
