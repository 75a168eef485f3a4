/*
 * Holds a domain number, a contract type and paging values for a paged request, on top of the
 * BaseReq credentials. Page number and page size are strings that default to empty, so numbers are
 * passed as text, for example "1" and "20".
 */
package ab.net.request;

public class FileContractGetDealByDomainNoReq extends BaseReq {
    private String domain_no = "";
    private String contract_type = "";
    private String pg = "";
    private String pageSize = "";

    public String getDomain_no() {
        return domain_no;
    }

    /**
     * Returns this so the four setters chain in one expression.
     */
    public FileContractGetDealByDomainNoReq setDomain_no(String domain_no) {
        this.domain_no = domain_no;
        return this;
    }

    public String getContract_type() {
        return contract_type;
    }

    public FileContractGetDealByDomainNoReq setContract_type(String contract_type) {
        this.contract_type = contract_type;
        return this;
    }

    public String getPg() {
        return pg;
    }

    public FileContractGetDealByDomainNoReq setPg(String pg) {
        this.pg = pg;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public FileContractGetDealByDomainNoReq setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
