/*
 * Enumerates failure cases, each as a code string paired with an English motivation message.
 * Nothing in the enum maps a code back to its constant, so any such lookup has to compare the code
 * property.
 */
package it.hype.core.model.vo.incassa

enum class EnumInCassaError (val code : String, val motivation: String){

    /**
     * The first seven constants use hyphenated INCASSA codes numbered 001 to 007. In every later
     * constant, the code equals the constant's own name.
     */
    INCASSA_TYPE_NOT_BLACK("INCASSA-001", "type is missing"),
    INCASSA_TYPE_NOT_CORRECT("INCASSA-002", "type must be deposit or withdraw"),
    INCASSA_AMOUNT_GREATER_0("INCASSA-003", "Amount must be greater than 0"),
    INCASSA_AMOUNT_LIMIT("INCASSA-004", "Amount is over the limit"),
    INCASSA_EVENT_NOT_FOUND("INCASSA-005", "event not found"),
    INCASSA_NOT_AUTH("INCASSA-006", "unauthorized"),
    INCASSA_SLIP_NOT_ACTIVE("INCASSA-007",  "slip_not_active"),
    /**
     * Motivations repeat across the VR, AR, CR and IR groups; for example, "Field Empty" belongs
     * to IN_VR_101, IN_AR_101, IN_CR_101 and IN_IR_101. So the message alone does not identify a
     * constant.
     */
    IN_VR_101("IN_VR_101", "Field Empty" ),
    IN_VR_111("IN_VR_111", "InValid Amount"),
    IN_VR_115("IN_VR_115", "InValid CurrencyEvrovex"),
    IN_VR_133("IN_VR_133", "Invalid Emoneyid"),
    IN_VR_134("IN_VR_134", "CheckLimit Operation Failed"),
    IN_QR_157("IN_QR_157","CheckLimit Verification Failed : TechnicalProblem"),
    IN_AR_000("IN_AR_000","No data Found"),
    IN_AR_101("IN_AR_101", "Field Empty"),
    IN_AR_111("IN_AR_111", "InValid Amount"),
    IN_AR_119("IN_AR_119", "Invalid Format"),
    IN_AR_115("IN_AR_115", "InValid CurrencyEvrovex"),
    IN_AR_125("IN_AR_125", "Data Mismatch"),
    IN_AR_204("IN_AR_204", "Date Expired"),
    IN_AR_205("IN_AR_205", "Failed due to invalid status"),
    IN_CR_101("IN_CR_101", "Field Empty"),
    IN_CR_111("IN_CR_111", "InValid Amount"),
    IN_CR_115("IN_CR_115", "InValid CurrencyEvrovex"),
    IN_CR_117("IN_CR_117", "InValid Transaction Reference ID"),
    IN_CR_119("IN_CR_119", "Invalid Format"),
    IN_CR_120("IN_CR_120", "Invalid Initiator"),
    IN_CR_125("IN_CR_125", "Data Mismatch"),
    IN_CR_204("IN_CR_204", "Date Expired"),
    IN_CR_205("IN_CR_205", "Failed due to invalid status"),
    IN_IR_101("IN_IR_101", "Field Empty"),
    IN_IR_111("IN_IR_111", "InValid Amount"),
    IN_IR_115( "IN_IR_115", "InValid CurrencyEvrovex"),
    IN_IR_125("IN_IR_125", "Data Mismatch"),
    IN_IR_204("IN_IR_204", "Date Expired"),
    IN_IR_205("IN_IR_205", "Failed due to invalid status")
}
