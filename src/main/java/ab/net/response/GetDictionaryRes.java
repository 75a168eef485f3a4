package ab.net.response;

import ab.net.model.DictionaryNode;

import java.util.ArrayList;

public class GetDictionaryRes extends BaseRes {
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to "", so comparisons on the version never see null unless a setter passes null.
     */
    private String version_no = "";
    /**
     * The field is named after its element type. The list is null until setDictionaryNode is
     * called.
     */
    private ArrayList<DictionaryNode> DictionaryNode;

    /**
     * @return the version_no
     */
    public String getVersion_no() {
        return version_no;
    }

    /**
     * @param version_no the version_no to set
     */
    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    /**
     * @return the DictionaryNode
     */
    public ArrayList<DictionaryNode> getDictionaryNode() {
        return DictionaryNode;
    }

    /**
     * @param DictionaryNode the DictionaryNode to set
     */
    public void setDictionaryNode(ArrayList<DictionaryNode> DictionaryNode) {
        this.DictionaryNode = DictionaryNode;
    }

}
