/*
 * Holds a seller's legal details as strings, along with terms and conditions kept as a tree of
 * sections. Seller and TermAndConditionSection are plain mutable holders filled by their
 * constructors or setters; neither is Parcelable.
 */
package fr.valtavik.casinodrive.domain.product.models;

import java.util.List;

public class Seller {
    /**
     * The fields are package-private, so code in this package can read and write them directly as
     * well as through the accessors.
     */
    String id;
    String companyName;
    String statusAndLegalForm;
    String shareCapital;
    String registrationNum;
    String vatNumber;
    /**
     * Holds the top-level sections; each one may nest further sections through its subsections
     * list.
     */
    List<TermAndConditionSection> termsAndConditions;

    public Seller(String id, String companyName, String statusAndLegalForm, String shareCapital, String registrationNum, String vatNumber, List<TermAndConditionSection> termsAndConditions) {
        this.id = id;
        this.companyName = companyName;
        this.statusAndLegalForm = statusAndLegalForm;
        this.shareCapital = shareCapital;
        this.registrationNum = registrationNum;
        this.vatNumber = vatNumber;
        this.termsAndConditions = termsAndConditions;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getRegistrationNum() {
        return registrationNum;
    }

    public String getShareCapital() {
        return shareCapital;
    }

    public String getStatusAndLegalForm() {
        return statusAndLegalForm;
    }

    public List<TermAndConditionSection> getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegistrationNum(String registrationNum) {
        this.registrationNum = registrationNum;
    }

    public void setShareCapital(String shareCapital) {
        this.shareCapital = shareCapital;
    }

    public void setStatusAndLegalForm(String statusAndLegalForm) {
        this.statusAndLegalForm = statusAndLegalForm;
    }

    public void setTermsAndConditions(List<TermAndConditionSection> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    /**
     * One node of the terms tree: a header, body text, and child sections of the same type, so
     * nesting depth is unbounded. Nothing here replaces a null subsections list, so code walking
     * the tree must treat null as a leaf.
     */
    public static class TermAndConditionSection {
        String header;
        String text;
        List<TermAndConditionSection> subsections;

        /**
         * Stores the subsections list reference as passed, so later changes the caller makes to
         * that list show up in this section.
         */
        public TermAndConditionSection(String header, String text, List<TermAndConditionSection> subsections) {
            this.header = header;
            this.text = text;
            this.subsections = subsections;
        }

        public String getHeader() {
            return header;
        }

        public List<TermAndConditionSection> getSubsections() {
            return subsections;
        }

        public String getText() {
            return text;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setSubsections(List<TermAndConditionSection> subsections) {
            this.subsections = subsections;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
