// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: a plain stand-in that lets the code run;
// no push service is reachable, so no message ever arrives.
package cn.jpush.android.api;

import java.util.Set;

/** The result of an alias or tag operation. */
public class JPushMessage {
    private int errorCode;
    private int sequence;
    private String alias;
    private Set<String> tags;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }
}
