package com.melrovex.app.features.purchase.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Keys in the payload with no matching field are skipped instead of failing, so new server keys
 * don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "grandTotal",
        "shippingTaxable",
        "prefix",
        "postcode",
        "updatedAt",
        "shippingMethod",
        "weeeAmount",
        "shippingInclTax",
        "itemQty",
        "nominalSubtotalAmount",
        "sameAsBilling",
        "regionCode",
        "shippingDiscountAmount",
        "isShippingInclTax",
        "fax",
        "taxShippingAmount",
        "lastname",
        "roundingDeltas",
        "giftMessageId",
        "baseNominalDiscountAmount",
        "cachedItemsNominal",
        "nominalWeeeAmount",
        "hiddenTaxAmount",
        "baseShippingAmount",
        "collectShippingRates",
        "addressId",
        "shippingAmount",
        "baseShippingInclTax",
        "street",
        "recurringTrialPaymentAmount",
        "createdAt",
        "appliedTaxes",
        "countryId",
        "shippingHiddenTaxAmount",
        "shippingAmountForDiscount",
        "subtotalInclTax",
        "email",
        "baseNominalWeeeAmount",
        "baseFreeshippingAmount",
        "middlename",
        "baseShippingDiscountAmount",
        "baseShippingHiddenTaxAmount",
        "shippingTaxAmount",
        "extraTaxAmount",
        "freeMethodWeight",
        "discountDescription",
        "baseCodFee",
        "country",
        "region",
        "recurringInitialFeeAmount",
        "baseRecurringTrialPaymentAmount",
        "subtotalWithDiscount",
        "discountAmount",
        "suffix",
        "baseCodTaxAmount",
        "virtualAmount",
        "totalQty",
        "baseSubtotalInclTax",
        "baseShippingAmountForDiscount",
        "city",
        "weight",
        "freeShipping",
        "cachedItemsAll",
        "customerNotes",
        "baseNominalSubtotalAmount",
        "baseWeeeAmount",
        "baseDiscountAmount",
        "baseHiddenTaxAmount",
        "codFee",
        "baseExtraTaxAmount",
        "company",
        "baseShippingTaxable",
        "baseSubtotal",
        "nominalTaxAmount",
        "baseGrandTotal",
        "taxAmount",
        "baseTaxAmount",
        "cachedItemsNonnominal",
        "baseVirtualAmount",
        "addressType",
        "customerAddressId",
        "regionId",
        "telephone",
        "appliedTaxesReset",
        "baseNominalTaxAmount",
        "shippingDescription",
        "quoteId",
        "baseRecurringInitialFeeAmount",
        "codTaxAmount",
        "appliedRuleIds",
        "baseSubtotalTotalInclTax",
        "baseShippingTaxAmount",
        "firstname",
        "cartFixedRules",
        "nominalDiscountAmount",
        "baseSubtotalWithDiscount",
        "subtotal",
        "baseTaxShippingAmount",
        "saveInAddressBook",
        "freeshippingAmount",
        "udropshipShippingDetails",
        "customerId"
})
public class ShippingAddressOld {

    // Money and quantity fields are boxed Integers, so an absent key leaves null rather than 0.
    // Unbox only after a null check. Under Jackson's default settings a fractional JSON number is
    // truncated, so 12.75 binds as 12.
    @JsonProperty("grandTotal")
    public Integer grandTotal;
    @JsonProperty("shippingTaxable")
    public Integer shippingTaxable;
    // Object-typed fields accept whatever JSON shape arrives: null, a string, a number or a nested
    // map. Check the runtime type before casting.
    @JsonProperty("prefix")
    public Object prefix;
    @JsonProperty("postcode")
    public String postcode;
    @JsonProperty("updatedAt")
    public String updatedAt;
    @JsonProperty("shippingMethod")
    public String shippingMethod;
    @JsonProperty("weeeAmount")
    public Integer weeeAmount;
    @JsonProperty("shippingInclTax")
    public Integer shippingInclTax;
    @JsonProperty("itemQty")
    public Integer itemQty;
    @JsonProperty("nominalSubtotalAmount")
    public Integer nominalSubtotalAmount;
    // Flags like this arrive as text rather than Boolean, so compare the string instead of parsing
    // it as true or false.
    @JsonProperty("sameAsBilling")
    public String sameAsBilling;
    @JsonProperty("regionCode")
    public String regionCode;
    @JsonProperty("shippingDiscountAmount")
    public Integer shippingDiscountAmount;
    @JsonProperty("isShippingInclTax")
    public Boolean isShippingInclTax;
    @JsonProperty("fax")
    public Object fax;
    @JsonProperty("taxShippingAmount")
    public Integer taxShippingAmount;
    @JsonProperty("lastname")
    public String lastname;
    // List fields start as null, not empty. An absent key leaves them null, and the NON_NULL rule
    // then drops them on output.
    @JsonProperty("roundingDeltas")
    public List<Object> roundingDeltas = null;
    @JsonProperty("giftMessageId")
    public Object giftMessageId;
    @JsonProperty("baseNominalDiscountAmount")
    public Integer baseNominalDiscountAmount;
    @JsonProperty("cachedItemsNominal")
    public List<Object> cachedItemsNominal = null;
    @JsonProperty("nominalWeeeAmount")
    public Integer nominalWeeeAmount;
    @JsonProperty("hiddenTaxAmount")
    public Integer hiddenTaxAmount;
    @JsonProperty("baseShippingAmount")
    public Integer baseShippingAmount;
    @JsonProperty("collectShippingRates")
    public Boolean collectShippingRates;
    // Identifiers are kept as strings even when numeric, so no numeric range limits them.
    @JsonProperty("addressId")
    public String addressId;
    @JsonProperty("shippingAmount")
    public Integer shippingAmount;
    @JsonProperty("baseShippingInclTax")
    public Integer baseShippingInclTax;
    @JsonProperty("street")
    public String street;
    @JsonProperty("recurringTrialPaymentAmount")
    public Integer recurringTrialPaymentAmount;
    @JsonProperty("createdAt")
    public String createdAt;
    // Held as a raw string; any structure inside it is not parsed here.
    @JsonProperty("appliedTaxes")
    public String appliedTaxes;
    @JsonProperty("countryId")
    public String countryId;
    @JsonProperty("shippingHiddenTaxAmount")
    public Integer shippingHiddenTaxAmount;
    @JsonProperty("shippingAmountForDiscount")
    public Integer shippingAmountForDiscount;
    @JsonProperty("subtotalInclTax")
    public Integer subtotalInclTax;
    @JsonProperty("email")
    public String email;
    @JsonProperty("baseNominalWeeeAmount")
    public Integer baseNominalWeeeAmount;
    @JsonProperty("baseFreeshippingAmount")
    public Integer baseFreeshippingAmount;
    @JsonProperty("middlename")
    public Object middlename;
    @JsonProperty("baseShippingDiscountAmount")
    public Integer baseShippingDiscountAmount;
    @JsonProperty("baseShippingHiddenTaxAmount")
    public Integer baseShippingHiddenTaxAmount;
    @JsonProperty("shippingTaxAmount")
    public Integer shippingTaxAmount;
    @JsonProperty("extraTaxAmount")
    public Integer extraTaxAmount;
    @JsonProperty("freeMethodWeight")
    public Integer freeMethodWeight;
    @JsonProperty("discountDescription")
    public String discountDescription;
    @JsonProperty("baseCodFee")
    public Integer baseCodFee;
    @JsonProperty("country")
    public String country;
    @JsonProperty("region")
    public String region;
    @JsonProperty("recurringInitialFeeAmount")
    public Integer recurringInitialFeeAmount;
    @JsonProperty("baseRecurringTrialPaymentAmount")
    public Integer baseRecurringTrialPaymentAmount;
    // Unlike most amounts here this one is text, so it has to be parsed before any arithmetic.
    @JsonProperty("subtotalWithDiscount")
    public String subtotalWithDiscount;
    @JsonProperty("discountAmount")
    public Integer discountAmount;
    @JsonProperty("suffix")
    public Object suffix;
    @JsonProperty("baseCodTaxAmount")
    public Integer baseCodTaxAmount;
    @JsonProperty("virtualAmount")
    public Integer virtualAmount;
    @JsonProperty("totalQty")
    public Integer totalQty;
    @JsonProperty("baseSubtotalInclTax")
    public Integer baseSubtotalInclTax;
    @JsonProperty("baseShippingAmountForDiscount")
    public Integer baseShippingAmountForDiscount;
    @JsonProperty("city")
    public String city;
    @JsonProperty("weight")
    public Integer weight;
    @JsonProperty("freeShipping")
    public Integer freeShipping;
    // The two item lists are typed to their own models, while the nominal item list stays as plain
    // Objects.
    @JsonProperty("cachedItemsAll")
    public List<CachedItemsAll> cachedItemsAll = null;
    @JsonProperty("customerNotes")
    public Object customerNotes;
    @JsonProperty("baseNominalSubtotalAmount")
    public Integer baseNominalSubtotalAmount;
    @JsonProperty("baseWeeeAmount")
    public Integer baseWeeeAmount;
    @JsonProperty("baseDiscountAmount")
    public Integer baseDiscountAmount;
    @JsonProperty("baseHiddenTaxAmount")
    public Integer baseHiddenTaxAmount;
    @JsonProperty("codFee")
    public Integer codFee;
    @JsonProperty("baseExtraTaxAmount")
    public Integer baseExtraTaxAmount;
    @JsonProperty("company")
    public Object company;
    @JsonProperty("baseShippingTaxable")
    public Integer baseShippingTaxable;
    @JsonProperty("baseSubtotal")
    public Integer baseSubtotal;
    @JsonProperty("nominalTaxAmount")
    public Integer nominalTaxAmount;
    @JsonProperty("baseGrandTotal")
    public Integer baseGrandTotal;
    @JsonProperty("taxAmount")
    public Integer taxAmount;
    @JsonProperty("baseTaxAmount")
    public Integer baseTaxAmount;
    @JsonProperty("cachedItemsNonnominal")
    public List<CachedItemsNonnominal> cachedItemsNonnominal = null;
    @JsonProperty("baseVirtualAmount")
    public Integer baseVirtualAmount;
    @JsonProperty("addressType")
    public String addressType;
    @JsonProperty("customerAddressId")
    public String customerAddressId;
    @JsonProperty("regionId")
    public String regionId;
    @JsonProperty("telephone")
    public String telephone;
    @JsonProperty("appliedTaxesReset")
    public Boolean appliedTaxesReset;
    @JsonProperty("baseNominalTaxAmount")
    public Integer baseNominalTaxAmount;
    @JsonProperty("shippingDescription")
    public String shippingDescription;
    @JsonProperty("quoteId")
    public String quoteId;
    @JsonProperty("baseRecurringInitialFeeAmount")
    public Integer baseRecurringInitialFeeAmount;
    @JsonProperty("codTaxAmount")
    public Integer codTaxAmount;
    @JsonProperty("appliedRuleIds")
    public String appliedRuleIds;
    // Typed Object, so it may hold a number, a string or null depending on the payload.
    @JsonProperty("baseSubtotalTotalInclTax")
    public Object baseSubtotalTotalInclTax;
    @JsonProperty("baseShippingTaxAmount")
    public Integer baseShippingTaxAmount;
    @JsonProperty("firstname")
    public String firstname;
    @JsonProperty("cartFixedRules")
    public List<Object> cartFixedRules = null;
    @JsonProperty("nominalDiscountAmount")
    public Integer nominalDiscountAmount;
    // Text, like subtotalWithDiscount; parse it before comparing it with the Integer subtotal.
    @JsonProperty("baseSubtotalWithDiscount")
    public String baseSubtotalWithDiscount;
    @JsonProperty("subtotal")
    public Integer subtotal;
    @JsonProperty("baseTaxShippingAmount")
    public Integer baseTaxShippingAmount;
    @JsonProperty("saveInAddressBook")
    public String saveInAddressBook;
    @JsonProperty("freeshippingAmount")
    public Integer freeshippingAmount;
    @JsonProperty("udropshipShippingDetails")
    public String udropshipShippingDetails;
    @JsonProperty("customerId")
    public String customerId;

}
