/*
 * Response whose payload object carries the menu entries as a list under the menu key, matched by
 * field name.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.menu.MenuEntry;

import java.util.List;

public class MenuResponse extends BaseResponse<MenuResponse.MenuResponseContent>{

    public class MenuResponseContent{

        private List<MenuEntry> menu;

        public List<MenuEntry> getMenu() {
            return menu;
        }
    }
}
