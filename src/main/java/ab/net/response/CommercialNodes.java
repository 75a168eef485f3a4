/*
 * Wraps a list of CommercialNode entries in a Serializable holder that does not extend BaseRes;
 * its setter returns nothing, so calls cannot be chained.
 */
package ab.net.response;

import ab.net.model.CommercialNode;

import java.io.Serializable;
import java.util.ArrayList;

public class CommercialNodes implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay compatible only while the field layout stays the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Named exactly like the class, and null until set.
     */
    private ArrayList<CommercialNode> CommercialNodes;

    /**
     * @return the serialversionuid
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * @param CommercialNodes the CommercialNodes to set
     */
    public void setCommercialNodes(ArrayList<CommercialNode> CommercialNodes) {
        this.CommercialNodes = CommercialNodes;
    }

    /**
     * @return the CommercialNodes
     */
    public ArrayList<CommercialNode> getCommercialNodes() {
        return CommercialNodes;
    }

}
