package com.dalderix.vsd.account.exceptions;

import com.dalderix.vsd.exception.VSDException;

/**
 * Account-layer exception. The type and the soft and hard error codes are optional and stay null
 * unless a typed constructor or setter supplies them.
 */
public class AccountException extends VSDException
{
   private static final long serialVersionUID = 1L;

   /**
    * Null when built with the untyped constructors, so callers reading getType must allow for
    * null.
    */
   ExceptionType type;
   
   private String softErrorCode;
   
   private String hardErrorCode;
   
   /**
    * Gets the type.
    * 
    * @return type
    */
   public ExceptionType getType()
   {
      return type;
   }

   /**
    * Instantiates a new account exception.
    * 
    * @param pMessage
    *           message
    */
   public AccountException(String pMessage)
   {
      super(pMessage);
   }

   /**
    * Instantiates a new account exception.
    * 
    * @param pMessage
    *           message
    * @param pThrowable
    *           throwable
    */
   public AccountException(String pMessage, Throwable pThrowable)
   {
      super(pMessage, pThrowable);
   }

   /**
    * Instantiates a new account exception.
    * 
    * @param pThrowable
    *           throwable
    */
   public AccountException(Throwable pThrowable)
   {
      super(pThrowable);
   }

   /**
    * Instantiates a new account exception.
    * 
    * @param pType
    *           type
    * @param pMessage
    *           message
    * @param pThrowable
    *           throwable
    */
   public AccountException(ExceptionType pType, String pMessage, Throwable pThrowable)
   {
      // The message is prefixed with the type's text. For example, LOGIN_ERROR with "bad id" gives
      // "Error while performing login : bad id". A null pType throws NullPointerException here.
      super(pType.getValue() + " : " + pMessage, pThrowable);
      this.type = pType;
   }
   
   /**
    * Instantiates a new account exception.
    * 
    * @param pType
    *           type
    * @param pMessage
    *              message
    * @param pThrowable
    *              throwable
    * @param pHardErrorCode
    *              hard error code
    */
   public AccountException(ExceptionType pType, String pMessage, Throwable pThrowable, String pHardErrorCode)
   {
      // Only the hard code can be set at construction; the soft code stays null until
      // setSoftErrorCode is called.
      super(pType.getValue() + " : " + pMessage, pThrowable);
      this.type = pType;
      this.hardErrorCode = pHardErrorCode;
   }

   /**
    * Instantiates a new account exception.
    * 
    * @param pType
    *           type
    * @param pMessage
    *           message
    */
   public AccountException(ExceptionType pType, String pMessage)
   {
      super(pType.getValue() + " : " + pMessage);
      this.type = pType;
   }
   
   /**
    * @return the softErrorCode
    */
   public final String getSoftErrorCode()
   {
      return softErrorCode;
   }

   /**
    * @param pSoftErrorCode the softErrorCode to set
    */
   public final void setSoftErrorCode(String pSoftErrorCode)
   {
      this.softErrorCode = pSoftErrorCode;
   }

   /**
    * @return the hardErrorCode
    */
   public final String getHardErrorCode()
   {
      return hardErrorCode;
   }

   /**
    * @param pHardErrorCode the hardErrorCode to set
    */
   public final void setHardErrorCode(String pHardErrorCode)
   {
      this.hardErrorCode = pHardErrorCode;
   }
}
