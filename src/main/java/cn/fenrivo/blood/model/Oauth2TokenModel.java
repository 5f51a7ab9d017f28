/*
 * Holds an OAuth 2.0 token response; expires_in is an Integer, so it can be null.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

public class Oauth2TokenModel extends BaseModel {

    public String access_token;
    public String token_type;
    public String refresh_token;
    public Integer expires_in;
    public String scope;
    public String jti;


}
