package com.renritix.driver.model.request;

import java.io.Serializable;

/**
 * Paging of a list request: page is 1-based, rows the page size.
 */
public class PaginationBaseObject implements Serializable {
    private int page;
    private int rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
