package com.daltatro.etnamobile.android.entities;

import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;

import java.util.List;

/**
 * The account's figures, as fields bound to one balance.
 */
public class AccountBalance {

    /** One figure, named by its type; a section header holds its children as expandables. */
    public class AccountField {
        private TraderAccountFieldType name;
        private String value;
        private List<AccountField> expandables;

        public TraderAccountFieldType getName() {
            return name;
        }

        public void setName(TraderAccountFieldType name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<AccountField> getExpandables() {
            return expandables;
        }

        public void setExpandables(List<AccountField> expandables) {
            this.expandables = expandables;
        }
    }
}
